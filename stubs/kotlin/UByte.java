// Stand-in for kotlin.UByte: the served kotlin-stdlib names box_impl box-impl, which Java cannot call.
package kotlin;

/**
 * Unsigned byte: the bits are kept in a byte and read as unsigned.
 */
public final class UByte {
    private final byte data;

    private UByte(byte data) {
        this.data = data;
    }

    public static UByte box_impl(byte data) {
        return new UByte(data);
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFF);
    }
}
