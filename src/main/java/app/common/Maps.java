/*
 * Builds insertion-ordered maps from key-value pairs.
 */
package app.common;

import java.util.LinkedHashMap;

public final class Maps {
    private Maps() {
    }

    /** A map of the pairs in the order given; a later pair's value wins a repeated key. */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> mapOf(Pair<K, V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            // A put on a repeated key replaces the value but keeps the key at its first position
            // in the order.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
