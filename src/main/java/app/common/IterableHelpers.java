/*
 * Forwards to CollectionSizes, so a Collection reports its size and any other iterable reports 10.
 */
package app.common;

public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** Same as {@link CollectionSizes#sizeOrDefault}. */
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionSizes.sizeOrDefault(iterable);
    }
}
