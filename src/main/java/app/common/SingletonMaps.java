/*
 * Wraps Collections.singletonMap; the result rejects puts and removals with
 * UnsupportedOperationException.
 */
package app.common;

import java.util.Collections;
import java.util.Map;

public final class SingletonMaps {
    private SingletonMaps() {
    }

    /** An immutable map of one entry. */
    public static <K, V> Map<K, V> of(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
