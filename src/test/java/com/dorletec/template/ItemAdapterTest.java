/*
 * Checks that ItemAdapter shows each StoredItem's label in a TextView row and that clicking a row
 * reports that row's position to the callback.
 */
package com.dorletec.template;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import app.common.StoredItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {
    @Test
    public void rowShowsLabelAndClickReportsItsPosition() {
        List<StoredItem> items = new ArrayList<>();
        for (String label : new String[] {"a", "b"}) {
            StoredItem item = new StoredItem();
            item.label = label;
            items.add(item);
        }
        List<Integer> clicked = new ArrayList<>();
        ItemAdapter adapter = new ItemAdapter(RuntimeEnvironment.getApplication(), items, clicked::add);
        // Null convertView and parent make the adapter create a new row for position 1.
        TextView row = (TextView) adapter.getView(1, null, null);
        assertEquals("b", row.getText().toString());
        row.performClick();
        // The click reports the row's position, 1, rather than the item.
        assertEquals(List.of(1), clicked);
    }
}
