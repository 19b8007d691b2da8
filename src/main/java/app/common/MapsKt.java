/*
 * Varargs form of Maps.mapOf with raw Pair types, for untyped callers.
 */
package app.common;

import java.util.LinkedHashMap;

public final class MapsKt {
    private MapsKt() {
    }

    /** Same as {@link Maps#mapOf}. */
    public static LinkedHashMap mapOf(Pair... pairs) {
        return Maps.mapOf(pairs);
    }
}
