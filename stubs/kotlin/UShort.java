// Stand-in for kotlin.UShort: the served kotlin-stdlib names box_impl box-impl, which Java cannot call.
package kotlin;

/**
 * Unsigned 16-bit int: the bits are kept in a short and read as unsigned.
 */
public final class UShort {
    private final short data;

    private UShort(short data) {
        this.data = data;
    }

    public static UShort box_impl(short data) {
        return new UShort(data);
    }

    @Override
    public String toString() {
        return String.valueOf(data & 0xFFFF);
    }
}
