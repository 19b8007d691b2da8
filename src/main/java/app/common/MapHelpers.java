/*
 * Java entry to Maps.mapOf that takes a raw Pair array and returns an insertion-ordered map.
 */
package app.common;

import java.util.LinkedHashMap;

public final class MapHelpers {
    private MapHelpers() {
    }

    /** Same as {@link Maps#mapOf}. */
    public static LinkedHashMap fromPairs(Pair[] pairs) {
        return Maps.mapOf(pairs);
    }
}
