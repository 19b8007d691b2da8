/*
 * Copies a string array into a Guava ImmutableList, which rejects null elements with
 * NullPointerException.
 */
package app.common;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class StringLists {
    private StringLists() {
    }

    /** An unmodifiable copy of the strings, in order. */
    public static List<String> copyOf(String[] strings) {
        return ImmutableList.copyOf(strings);
    }
}
