// Stand-in for kotlin.UByteArray: the served kotlin-stdlib names get_w2LRezQ get-w2LRezQ, which Java
// cannot call.
package kotlin;

/**
 * Array of unsigned bytes, stored as a byte[].
 */
public final class UByteArray {

    /**
     * Returns the element's bits unboxed; UByte.box_impl makes the UByte.
     */
    public static byte get_w2LRezQ(byte[] storage, int index) {
        return storage[index];
    }
}
