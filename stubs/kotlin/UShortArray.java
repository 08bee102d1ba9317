// Stand-in for kotlin.UShortArray: the served kotlin-stdlib names get_Mh2AYeg get-Mh2AYeg, which Java
// cannot call.
package kotlin;

/**
 * Array of unsigned shorts, stored as a short[].
 */
public final class UShortArray {

    /**
     * Returns the element's bits unboxed; UShort.box_impl makes the UShort.
     */
    public static short get_Mh2AYeg(short[] storage, int index) {
        return storage[index];
    }
}
