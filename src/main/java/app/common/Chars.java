/*
 * Exposes Kotlin's Char whitespace test to Java callers as a static method.
 */
package app.common;

import kotlin.text.CharsKt;

public final class Chars {
    private Chars() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
