/*
 * Describes an int progression; each call to iterator returns a fresh IntStepsIterator, so the
 * interval can be walked more than once.
 */
package app.common;

/** The ints from {@code first} towards {@code last} (inclusive) by {@code step}. */
public final class IntInterval implements IntSteps {
    public final int first;
    public final int last;
    public final int step;

    public IntInterval(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public IntStepsIterator iterator() {
        // Example: first 1, last 5, step 2 gives 1, 3, 5.
        return new IntStepsIterator(first, last, step);
    }
}
