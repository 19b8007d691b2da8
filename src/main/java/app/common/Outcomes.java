/*
 * Factory that wraps an exception as an Outcome.Failure, typed as Object.
 */
package app.common;

public final class Outcomes {
    private Outcomes() {
    }

    /** The failed outcome of {@code exception}. */
    public static Object failure(Throwable exception) {
        return new Outcome.Failure(exception);
    }
}
