/*
 * Base for primitive int iterators: subclasses supply nextInt and hasNext, and next boxes the
 * result of nextInt.
 */
package app.common;

import java.util.Iterator;

/** An iterator of ints without boxing through {@link #nextInt()}. */
public abstract class IntIteratorBase implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
