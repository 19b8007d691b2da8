/*
 * Walks first, first + step, and so on while the value stays within last, in the direction given
 * by the sign of step.
 */
package app.common;

import java.util.NoSuchElementException;

/** Iterates an {@link IntInterval}; {@code hasMore} tells whether a next value is left. */
public final class IntStepsIterator extends IntIteratorBase {
    private final int last;
    private final int step;
    private int next;
    public boolean hasMore;

    public IntStepsIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasMore = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Summed as a long so that stepping past Integer.MAX_VALUE ends the walk instead of
        // wrapping: first MAX_VALUE - 1, last MAX_VALUE, step 2 yields exactly one value.
        long following = (long) value + step;
        hasMore = step > 0 ? following <= last : following >= last;
        next = (int) following;
        return value;
    }
}
