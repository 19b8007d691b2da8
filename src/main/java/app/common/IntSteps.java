package app.common;

/** A sequence of ints. */
public interface IntSteps extends Iterable<Integer> {
}
