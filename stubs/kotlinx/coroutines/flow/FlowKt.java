// Stand-in for kotlinx.coroutines.flow.FlowKt.noImpl (kotlinx-coroutines is kept off the classpath: it would
// bring kotlin-stdlib, whose members MessageHelpers cannot call from Java; see kotlin.UInt).
package kotlinx.coroutines.flow;

/**
 * Flow helpers.
 */
public final class FlowKt {

    /**
     * Marks an API that has no implementation: it always throws.
     */
    public static void noImpl() {
        throw new UnsupportedOperationException("noImpl has no implementation");
    }
}
