/*
 * Round-trips an ItemListParcel through a Parcel, with the items written before the layout state.
 * The data position must be reset to 0 before the CREATOR reads, because writing leaves it at the
 * end. The item's label and priority, the list size and the layout position must all survive.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemListParcelTest {
    @Test
    public void roundTripsItemsThenLayoutState() {
        StoredItem item = new StoredItem();
        item.label = "Shop";
        item.priority = 2;
        ArrayList<StoredItem> items = new ArrayList<>();
        items.add(item);
        Parcel parcel = Parcel.obtain();
        new ItemListParcel(items, new ListLayout.State(5)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ItemListParcel back = ItemListParcel.CREATOR.createFromParcel(parcel);
        StoredItem got = (StoredItem) back.items.get(0);
        assertEquals("Shop 2 1", got.label + " " + got.priority + " " + back.items.size());
        assertEquals(5, back.layoutInfo.position);
    }
}
