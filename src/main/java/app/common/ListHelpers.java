/*
 * Wraps Kotlin's listOf so that Java callers can turn an object array into a list.
 */
package app.common;

import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    /** A fixed-size list of the elements in array order. */
    public static List fromArray(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
