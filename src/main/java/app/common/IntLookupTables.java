/*
 * Holds fixed integer-to-integer tables, each built once from literal pairs while the class
 * initializes. Most tables are paired with an inverse table, built by invertMap, that maps each
 * value back to its key. Static fields and static blocks run in textual order, so each inverse is
 * computed right after its source table exists. Every table shown is one-to-one, so each inverse
 * has as many entries as its source and maps every value back to the one key it came from. lookup
 * reads only mainEntries and reports a missing key as 0.
 */
package app.common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All members are static. The source tables are typed Object, so each use first casts them to Map;
 * that cast throws ClassCastException if mapOf ever returns something that is not a Map.
 */
public final class IntLookupTables {

    /**
     * 61 pairs with keys from 0 to 83, with gaps, and values 1 to 61, each used once. For example,
     * key 25 maps to 60 and key 0 maps to 58, while key 1 is absent.
     */
    public static final Object mainEntries;
    /**
     * Because the values of mainEntries are distinct, this has 61 entries. For example, get(60) is
     * 25 and get(58) is 0; it has no key 0, since no value is 0.
     */
    public static final LinkedHashMap<Integer, Integer> mainEntriesInverse;

    static {
        // The table is built into a local variable so that the same object can be assigned to the
        // blank final field and also handed to invertMap; the field must be assigned exactly once
        // in this block.
        Object mainMap = MapsKt.mapOf(
                new Pair(0, 58),
                new Pair(2, 1),
                new Pair(4, 2),
                new Pair(5, 3),
                new Pair(8, 4),
                new Pair(9, 5),
                new Pair(10, 6),
                new Pair(11, 7),
                new Pair(13, 8),
                new Pair(14, 9),
                new Pair(16, 10),
                new Pair(25, 60),
                new Pair(26, 11),
                new Pair(27, 12),
                new Pair(28, 13),
                new Pair(29, 14),
                new Pair(31, 15),
                new Pair(32, 16),
                new Pair(33, 17),
                new Pair(34, 18),
                new Pair(35, 19),
                new Pair(36, 20),
                new Pair(37, 21),
                new Pair(38, 22),
                new Pair(39, 23),
                new Pair(44, 24),
                new Pair(46, 25),
                new Pair(47, 26),
                new Pair(48, 27),
                new Pair(50, 28),
                new Pair(51, 29),
                new Pair(52, 30),
                new Pair(53, 31),
                new Pair(54, 61),
                new Pair(55, 32),
                new Pair(56, 33),
                new Pair(57, 34),
                new Pair(58, 35),
                new Pair(59, 36),
                new Pair(60, 37),
                new Pair(61, 38),
                new Pair(62, 39),
                new Pair(63, 40),
                new Pair(64, 41),
                new Pair(65, 42),
                new Pair(66, 43),
                new Pair(68, 44),
                new Pair(69, 59),
                new Pair(70, 45),
                new Pair(71, 46),
                new Pair(72, 47),
                new Pair(73, 48),
                new Pair(74, 49),
                new Pair(75, 50),
                new Pair(76, 51),
                new Pair(78, 52),
                new Pair(79, 53),
                new Pair(80, 54),
                new Pair(81, 55),
                new Pair(82, 56),
                new Pair(83, 57)
        );
        mainEntries = mainMap;
        // A non-Number key or value would make invertMap throw here, which would fail class
        // initialization with ExceptionInInitializerError.
        mainEntriesInverse = invertMap((Map) mainMap);
    }

    /**
     * Maps each of 1 to 4 to itself, so its inverse holds the same pairs.
     */
    public static final Object basicEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4)
    );

    /**
     * This must stay below basicEntries. Static initializers run top to bottom, so placing it
     * above would pass null to invertMap, and map.entrySet() would then throw
     * NullPointerException. The same ordering rule holds for every inverse field below.
     */
    public static final LinkedHashMap<Integer, Integer> basicEntriesInverse = invertMap((Map) basicEntries);

    /**
     * Identity pairs for 1 and 2; for example, twoEntriesInverse.get(2) is 2.
     */
    public static final Object twoEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2)
    );

    public static final LinkedHashMap<Integer, Integer> twoEntriesInverse = invertMap((Map) twoEntries);

    public static final Object trioEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3)
    );

    public static final LinkedHashMap<Integer, Integer> trioEntriesInverse = invertMap((Map) trioEntries);

    /**
     * Lists 5 first, but it still maps each of 1 to 6 to itself, so as a map it equals its
     * inverse.
     */
    public static final Object sixEntries = MapsKt.mapOf(
            new Pair(5, 5),
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(6, 6)
    );

    public static final LinkedHashMap<Integer, Integer> sixEntriesInverse = invertMap((Map) sixEntries);

    public static final Object sixOrderedEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(5, 5),
            new Pair(6, 6)
    );

    public static final LinkedHashMap<Integer, Integer> sixOrderedEntriesInverse = invertMap((Map) sixOrderedEntries);

    /**
     * Identity pairs for 1 to 10; for example, tenEntriesInverse.get(7) is 7.
     */
    public static final Object tenEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(5, 5),
            new Pair(6, 6),
            new Pair(7, 7),
            new Pair(8, 8),
            new Pair(9, 9),
            new Pair(10, 10)
    );

    public static final LinkedHashMap<Integer, Integer> tenEntriesInverse = invertMap((Map) tenEntries);

    public static final Object fiveEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(5, 5)
    );

    public static final LinkedHashMap<Integer, Integer> fiveEntriesInverse = invertMap((Map) fiveEntries);

    public static final Object fourEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4)
    );

    public static final LinkedHashMap<Integer, Integer> fourEntriesInverse = invertMap((Map) fourEntries);

    /**
     * Key 0 is an ordinary entry here, mapping 0 to 0, so mixedEntriesInverse.get(0) is 0 rather
     * than null.
     */
    public static final Object mixedEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(0, 0)
    );

    public static final LinkedHashMap<Integer, Integer> mixedEntriesInverse = invertMap((Map) mixedEntries);

    public static final Object basicLookupMap;

    public static final LinkedHashMap<Integer, Integer> basicLookupMapInverse;

    static {
        // As with mainEntries, the local variable feeds both the field and invertMap in one block.
        Object lookupMap = MapsKt.mapOf(
                new Pair(1, 1),
                new Pair(2, 2),
                new Pair(3, 3)
        );
        basicLookupMap = lookupMap;
        basicLookupMapInverse = invertMap((Map) lookupMap);
    }

    public static final Object fourBasicEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4)
    );

    public static final LinkedHashMap<Integer, Integer> fourBasicEntriesInverse = invertMap((Map) fourBasicEntries);

    public static final Object threeBasicEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3)
    );

    public static final LinkedHashMap<Integer, Integer> threeBasicEntriesInverse = invertMap((Map) threeBasicEntries);

    /**
     * Holds only the identity pairs for 1 to 4, the same pairs as fourEntries and
     * fourBasicEntries.
     */
    public static final Object largeEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4)
    );

    public static final LinkedHashMap<Integer, Integer> largeEntriesInverse = invertMap((Map) largeEntries);

    /**
     * Identity pairs for 0 to 5, so its inverse also contains key 0.
     */
    public static final Object sixBasicEntries = MapsKt.mapOf(
            new Pair(0, 0),
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(5, 5)
    );

    public static final LinkedHashMap<Integer, Integer> sixBasicEntriesInverse = invertMap((Map) sixBasicEntries);

    public static final Object sevenEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(5, 5),
            new Pair(6, 6),
            new Pair(7, 7)
    );

    public static final LinkedHashMap<Integer, Integer> sevenEntriesInverse = invertMap((Map) sevenEntries);

    public static final Object bigEntries;

    public static final LinkedHashMap<Integer, Integer> bigEntriesInverse;

    static {
        // 67 keys from 1 to 67, whose values are a rearrangement of 1 to 67, so the inverse covers
        // the same range. For example, key 24 maps to 62, so bigEntriesInverse.get(62) is 24; key
        // 4 maps to 1, so get(1) is 4.
        Object bigMap = MapsKt.mapOf(
                new Pair(1, 26),
                new Pair(2, 27),
                new Pair(3, 28),
                new Pair(4, 1),
                new Pair(5, 29),
                new Pair(6, 2),
                new Pair(7, 3),
                new Pair(8, 4),
                new Pair(9, 30),
                new Pair(10, 31),
                new Pair(11, 32),
                new Pair(12, 33),
                new Pair(13, 5),
                new Pair(14, 6),
                new Pair(15, 7),
                new Pair(16, 8),
                new Pair(17, 34),
                new Pair(18, 9),
                new Pair(19, 10),
                new Pair(20, 11),
                new Pair(21, 12),
                new Pair(22, 13),
                new Pair(23, 35),
                new Pair(24, 62),
                new Pair(25, 36),
                new Pair(26, 37),
                new Pair(27, 38),
                new Pair(28, 39),
                new Pair(29, 40),
                new Pair(30, 41),
                new Pair(31, 42),
                new Pair(32, 43),
                new Pair(33, 44),
                new Pair(34, 45),
                new Pair(35, 46),
                new Pair(36, 47),
                new Pair(37, 48),
                new Pair(38, 64),
                new Pair(39, 67),
                new Pair(40, 14),
                new Pair(41, 49),
                new Pair(42, 50),
                new Pair(43, 51),
                new Pair(44, 66),
                new Pair(45, 15),
                new Pair(46, 16),
                new Pair(47, 17),
                new Pair(48, 52),
                new Pair(49, 53),
                new Pair(50, 54),
                new Pair(51, 55),
                new Pair(52, 18),
                new Pair(53, 19),
                new Pair(54, 20),
                new Pair(55, 57),
                new Pair(56, 58),
                new Pair(57, 59),
                new Pair(58, 56),
                new Pair(59, 60),
                new Pair(60, 21),
                new Pair(61, 61),
                new Pair(62, 22),
                new Pair(63, 23),
                new Pair(64, 24),
                new Pair(65, 63),
                new Pair(66, 25),
                new Pair(67, 65)
        );
        bigEntries = bigMap;
        bigEntriesInverse = invertMap((Map) bigMap);
    }

    public static final Object fiveShiftedEntries;
    public static final LinkedHashMap<Integer, Integer> fiveShiftedEntriesInverse;

    static {
        // Value 2 never appears, so fiveShiftedEntriesInverse has no key 2 and its get returns null for
        // it. For example, fiveShiftedEntriesInverse.get(5) is 4 and get(6) is 5.
        Object shiftedMap = MapsKt.mapOf(
                new Pair(2, 3),
                new Pair(1, 1),
                new Pair(4, 5),
                new Pair(3, 4),
                new Pair(5, 6)
        );
        fiveShiftedEntries = shiftedMap;
        fiveShiftedEntriesInverse = invertMap((Map) shiftedMap);
    }

    public static final Object fullEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3)
    );

    public static final LinkedHashMap<Integer, Integer> fullEntriesInverse = invertMap((Map) fullEntries);

    /**
     * Identity pairs for 1 to 14, with no inverse field of its own.
     */
    public static final Object reverseEntries = MapsKt.mapOf(
            new Pair(1, 1),
            new Pair(2, 2),
            new Pair(3, 3),
            new Pair(4, 4),
            new Pair(5, 5),
            new Pair(6, 6),
            new Pair(7, 7),
            new Pair(8, 8),
            new Pair(9, 9),
            new Pair(10, 10),
            new Pair(11, 11),
            new Pair(12, 12),
            new Pair(13, 13),
            new Pair(14, 14)
    );

    static {
        invertMap((Map) reverseEntries);
    }

    /**
     * Twelve identity pairs for 1 to 12, listed out of order. It is declared above the static
     * block that reads it, so it is already set when that block runs.
     */
    public static final Object paddedEntries = MapsKt.mapOf(
            new Pair(2, 2),
            new Pair(7, 7),
            new Pair(6, 6),
            new Pair(9, 9),
            new Pair(10, 10),
            new Pair(11, 11),
            new Pair(3, 3),
            new Pair(8, 8),
            new Pair(4, 4),
            new Pair(1, 1),
            new Pair(12, 12),
            new Pair(5, 5)
    );

    public static final Object denseEntries;

    public static final LinkedHashMap<Integer, Integer> denseEntriesInverse;

    static {
        // Identity pairs for 0 to 8; for example, denseEntriesInverse.get(8) is 8.
        Object denseMap = MapsKt.mapOf(
                new Pair(0, 0),
                new Pair(1, 1),
                new Pair(2, 2),
                new Pair(3, 3),
                new Pair(4, 4),
                new Pair(5, 5),
                new Pair(6, 6),
                new Pair(7, 7),
                new Pair(8, 8)
        );
        denseEntries = denseMap;
        denseEntriesInverse = invertMap((Map) denseMap);
        // Both casts inside invertMap apply here as well, so a non-Number entry in paddedEntries
        // would fail class initialization.
        invertMap((Map) paddedEntries);
    }

    // Builds a map from each value of the given map back to its key.
    public static final LinkedHashMap<Integer, Integer> invertMap(Map map) {
        // Walks the live entry view of the source map; nothing in the source is modified.
        Iterable entries = map.entrySet();
        // The entry count feeds the initial capacity of the inverse table; the capacity only sizes
        // the hash table and does not limit how many entries it can hold.
        int capacity = MapSizing.mapCapacity(CollectionSizes.sizeOrDefault(entries));
        // The initial capacity is never below 16. For example, a helper result of 3 still gives a
        // table of capacity 16.
        LinkedHashMap<Integer, Integer> inverse = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            // intValue unboxes the key. A null key or value throws NullPointerException, and a
            // value that is not a Number throws ClassCastException.
            int key = ((Number) entry.getKey()).intValue();
            // The source value becomes the key of the inverse. If two entries shared a value, put
            // would replace the earlier mapping, so the later key in iteration order would win and
            // the inverse would be smaller; every table here has distinct values.
            inverse.put(((Number) entry.getValue()).intValue(), key);
        }
        // Returns a new LinkedHashMap whose iteration order follows the source's entrySet order.
        return inverse;
    }

    // Returns the value mapped to key in mainEntries, or 0 when there is none.
    public static final int lookup(int key) {
        // The int argument is autoboxed to Integer so that it matches the Integer keys; the cast
        // assumes every value in mainEntries is an Integer.
        Integer value = (Integer) ((Map) mainEntries).get(key);
        // No value in mainEntries is 0, so a result of 0 always means the key is absent. For
        // example, lookup(25) returns 60, lookup(0) returns 58, and lookup(1) returns 0.
        return value != null ? value : 0;
    }
}
