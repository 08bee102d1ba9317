// Stand-in for kotlin.collections.ArrayDeque: the served kotlin-stdlib keeps head private, which
// MessageHelpers reads, so only the members it calls are written here.
package kotlin.collections;

/**
 * A ring buffer's indexing: head is the slot of the first element, and indexes wrap at the capacity.
 */
public class ArrayDeque {
    public int head;
    private final int capacity;

    public ArrayDeque(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Wraps index into 0..capacity-1, also when it is negative.
     */
    public int positiveMod(int index) {
        return Math.floorMod(index, capacity);
    }
}
