/*
 * List helpers that delegate to Kotlin's collection functions; both return new lists and leave
 * their inputs unchanged.
 */
package app.common;

import java.util.Collection;
import java.util.List;

public final class CollectionOps {
    private CollectionOps() {
    }

    /** The elements of first, then those of second. */
    public static List concat(Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    /** The elements in order, keeping only the first occurrence of each. */
    public static List distinct(Iterable elements) {
        // Duplicates are found with equals and hashCode, so [a, b, a] gives [a, b].
        return kotlin.collections.CollectionsKt.distinct(elements);
    }
}
