/*
 * Empty public class with no members, holding no state or behaviour.
 */
package at.grabner.circleprogress;

public class CircleProgressView$1 {
}
