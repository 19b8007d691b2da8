/*
 * Java-callable forwards to Kotlin string functions that keep those functions' exact behaviour.
 */
package app.common;

import kotlin.text.StringsKt;

/** String helpers, Kotlin's. */
public final class Strings {
    private Strings() {
    }

    /** Without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    /**
     * The text before the first delimiter, or missing when there is no delimiter; "a.b.c" with '.'
     * gives "a".
     */
    public static String substringBefore(String s, char delimiter, String missing) {
        return StringsKt.substringBefore(s, delimiter, missing);
    }

    /**
     * The text after the first delimiter: "a.b.c" gives "b.c".
     */
    public static String substringAfter(String s, char delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    /**
     * The text after the last delimiter: "a.b.c" gives "c".
     */
    public static String substringAfterLast(String s, char delimiter, String missing) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    /** The part before the last '.', or {@code missing} when there is none. */
    public static String substringBeforeLastDot(String s, String missing) {
        return StringsKt.substringBeforeLast(s, '.', missing);
    }

    public static boolean contains(CharSequence s, char c) {
        // false makes the match case-sensitive.
        return StringsKt.contains(s, c, false);
    }

    /** Without leading and trailing {@code chars}. */
    public static String trimChars(String s, char... chars) {
        return StringsKt.trim(s, chars);
    }

    public static boolean isBlank(CharSequence s) {
        // True for an empty string and for one made only of whitespace.
        return StringsKt.isBlank(s);
    }
}
