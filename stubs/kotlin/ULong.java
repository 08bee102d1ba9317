// Stand-in for kotlin.ULong: the served kotlin-stdlib names box_impl box-impl, which Java cannot call.
package kotlin;

/**
 * Unsigned 64-bit int: the bits are kept in a long and read as unsigned.
 */
public final class ULong {
    private final long data;

    private ULong(long data) {
        this.data = data;
    }

    public static ULong box_impl(long data) {
        return new ULong(data);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(data);
    }
}
