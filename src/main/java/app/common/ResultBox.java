/*
 * Wrapper with a final field for one result value, which may be a failed Outcome.
 */
package app.common;

/** A finished result of a suspending function (its value or a failed Outcome), boxed. */
public final class ResultBox<T> {
    public final T value;

    public ResultBox(T value) {
        this.value = value;
    }
}
