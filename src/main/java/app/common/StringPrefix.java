/*
 * Kotlin's take with the argument order flipped, so that the count comes first.
 */
package app.common;

import kotlin.text.StringsKt;

public final class StringPrefix {
    private StringPrefix() {
    }

    /** The first {@code n} characters of {@code s} (all of it when shorter). */
    public static String take(int n, String s) {
        return StringsKt.take(s, n);
    }
}
