/*
 * Null check for a parameter whose message comes from a supplier, so the string is only built when
 * the check fails.
 */
package app.common;

import java.util.Objects;

public final class NullChecks {
    private NullChecks() {
    }

    /** NullPointerException naming the parameter when its value is null. */
    public static void checkParameter(Object value, String name) {
        Objects.requireNonNull(value, () -> "parameter " + name + " is null");
    }
}
