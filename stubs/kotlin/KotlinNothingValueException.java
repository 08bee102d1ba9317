// Stand-in for kotlin.KotlinNothingValueException: kotlin-stdlib is kept off the classpath (its
// unsigned and deque members cannot be called from Java, see kotlin.UInt), so this is written here.
package kotlin;

/**
 * Thrown where code reaches a value of type Nothing, which cannot exist.
 */
public class KotlinNothingValueException extends RuntimeException {
}
