// Stand-in for kotlin.UInt: the served kotlin-stdlib names these members constructor-impl, unbox-impl and
// box-impl, which Java cannot call, so MessageHelpers calls them under Java-callable names.
package kotlin;

/**
 * Unsigned 32-bit int: the bits are kept in an int and read as unsigned.
 */
public final class UInt {
    private final int data;

    private UInt(int data) {
        this.data = data;
    }

    /**
     * An unboxed UInt is its int bits, so making one from bits is the bits themselves.
     */
    public static int constructor_impl(int data) {
        return data;
    }

    public static UInt box_impl(int data) {
        return new UInt(data);
    }

    public int unbox_impl() {
        return data;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(data);
    }
}
