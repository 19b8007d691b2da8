/*
 * Forwards to Kotlin's mapCapacity to size a hash map for an expected number of entries.
 */
package app.common;

public final class MapSizing {
    private MapSizing() {
    }

    /** A hash map capacity that holds expectedSize entries without resizing. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
