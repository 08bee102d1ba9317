// Stand-in for kotlin.jvm.functions.Function1: kotlin-stdlib is kept off the classpath (its unsigned and
// deque members cannot be called from Java, see kotlin.UInt), so this is written here.
package kotlin.jvm.functions;

/**
 * A function of one argument.
 */
public interface Function1<P1, R> {
    R invoke(P1 p1);
}
