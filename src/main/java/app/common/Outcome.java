/*
 * Failures are wrapped in Failure, which tells them apart from plain result values passed around
 * as Object.
 */
package app.common;

/** A call's result; a failed one is an {@link Failure} holding its exception. */
public final class Outcome {
    private Outcome() {
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
