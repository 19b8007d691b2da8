/*
 * Pins the sizes and some entries of the IntLookupTables maps, checks that lookup gives 0 for a
 * key it does not hold, and traces invertMap on small maps.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import org.junit.Test;

public class IntLookupTablesTest {
    @Test
    public void tablesLoadAndLookupFindsOrDefaultsToZero() {
        assertEquals(61, IntLookupTables.mainEntriesInverse.size());
        assertEquals(67, IntLookupTables.bigEntriesInverse.size());
        assertEquals(Integer.valueOf(4), IntLookupTables.fiveShiftedEntriesInverse.get(5));
        assertEquals(58, IntLookupTables.lookup(0));
        assertEquals(57, IntLookupTables.lookup(83));
        assertEquals(0, IntLookupTables.lookup(1));
    }

    @Test
    public void invertMapKeepsLastKeyAndTruncates() {
        Map<Integer, Integer> inverse = IntLookupTables.invertMap(
                Maps.mapOf(new Pair<>(1, 7), new Pair<>(2, 7), new Pair<>(3, 8)));
        // When 1→7, 2→7, 3→8 is inverted, 7 first maps to 1 and then the later key 2 overwrites
        // it. The double pair 2.7→3.9 is truncated to the ints 3=2.
        assertEquals("{7=2, 8=3}", inverse.toString());
        assertEquals("{3=2}", IntLookupTables.invertMap(Maps.mapOf(new Pair<>(2.7, 3.9))).toString());
    }
}
