/*
 * Singleton marker value; the private constructor keeps INSTANCE the only instance.
 */
package app.common;

/** The one value of a call that has no result (Kotlin's Unit). */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
