/*
 * Reports how many elements an iterable holds when that is known, and a fixed estimate otherwise.
 */
package app.common;

public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a Collection, else 10 (an expected size for other iterables). */
    public static int sizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
