/*
 * Loads the IconKeywords tables and pins their sizes and a few entries by key or index. Comparing
 * iconNames with a HashSet built from it proves the list holds no duplicates, since both sizes
 * must be 31.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Map;
import org.junit.Test;

public class IconKeywordsTest {
    @Test
    public void tablesLoadWithIconNamesInOrderAndUnique() {
        Map<?, ?> keywords = (Map<?, ?>) IconKeywords.keywordIcons;
        assertEquals(55, keywords.size());
        assertEquals("🔗", keywords.get("website"));
        assertEquals("📋", keywords.get("list"));
        assertEquals(21, IconKeywords.keywordGroupIcons.size());
        assertEquals(31, IconKeywords.iconNames.size());
        assertEquals(31, new HashSet<>(IconKeywords.iconNames).size());
        assertEquals("🔔", IconKeywords.iconNames.get(9));
        assertEquals("🛒", IconKeywords.iconNames.get(10));
        assertEquals("📋", IconKeywords.iconNames.get(30));
    }
}
