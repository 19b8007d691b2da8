/*
 * Gives a null-tolerant equality test and a non-null check, both delegating to java.util.Objects.
 */
package app.common;

import java.util.Objects;

public final class Checks {
    private Checks() {
    }

    /**
     * Two nulls are equal; otherwise a.equals(b) decides.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The value; NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }
}
