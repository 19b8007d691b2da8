/*
 * Adds no behaviour of its own and passes both values to Pair.
 */
package app.common;

/** A Pair built where a value pair is named as such. */
public final class ValuePair<A, B> extends Pair<A, B> {
    public ValuePair(A first, B second) {
        super(first, second);
    }
}
