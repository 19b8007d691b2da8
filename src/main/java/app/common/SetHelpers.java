/*
 * Wraps Kotlin's setOf so that Java callers get an ordered set without repeats from a string
 * array.
 */
package app.common;

import java.util.Set;

public final class SetHelpers {
    private SetHelpers() {
    }

    /** An insertion-ordered set of the elements, repeats dropped. */
    public static Set<String> fromArray(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
