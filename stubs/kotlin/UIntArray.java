// Stand-in for kotlin.UIntArray: the served kotlin-stdlib names get_pVg5ArA get-pVg5ArA, which Java
// cannot call.
package kotlin;

/**
 * Array of unsigned ints, stored as an int[].
 */
public final class UIntArray {

    /**
     * Returns the element's bits unboxed; UInt.box_impl makes the UInt.
     */
    public static int get_pVg5ArA(int[] storage, int index) {
        return storage[index];
    }
}
