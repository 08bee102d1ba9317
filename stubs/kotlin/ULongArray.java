// Stand-in for kotlin.ULongArray: the served kotlin-stdlib names get_s_VKNKU get-s-VKNKU, which Java
// cannot call.
package kotlin;

/**
 * Array of unsigned longs, stored as a long[].
 */
public final class ULongArray {

    /**
     * Returns the element's bits unboxed; ULong.box_impl makes the ULong.
     */
    public static long get_s_VKNKU(long[] storage, int index) {
        return storage[index];
    }
}
