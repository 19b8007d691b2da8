/*
 * Round-trips LayoutInfo through a Parcel in its field-tagged object format. It also checks edge
 * cases: null fields, an unknown field before a known one, and input that does not start with an
 * object header.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutInfoTest {
    private static LayoutInfo roundTrip(LayoutInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // If createFromParcel read too far or too little, the int read back after the object would
        // not be 77.
        parcel.writeInt(77);
        parcel.setDataPosition(0);
        LayoutInfo back = LayoutInfo.CREATOR.createFromParcel(parcel);
        assertEquals(77, parcel.readInt()); // the reader stops at the object's end
        return back;
    }

    @Test
    public void roundTripsEveryField() {
        LayoutInfo back = roundTrip(new LayoutInfo("T", new Rect(1, 2, 3, 4),
                new ArrayList<>(List.of("a", "b")), 1.5f, 2.5f));
        assertEquals("T " + new Rect(1, 2, 3, 4) + " [a, b] 1.5 2.5",
                back.title + " " + back.bounds + " " + back.items + " " + back.width + " " + back.height);
    }

    @Test
    public void formatEdgeCases() {
        // Null title, bounds and items must come back as null, not as empty values.
        LayoutInfo empty = roundTrip(new LayoutInfo(null, null, null, 0f, 0f));
        assertNull(empty.title);
        assertNull(empty.bounds);
        assertNull(empty.items);
        // An unknown field id is skipped whole, fields after it still read.
        Parcel parcel = Parcel.obtain();
        // finishObject takes the value that beginObject returned and closes that object. Field 9
        // is written first, so skipping it must land exactly on field 1.
        int header = SafeParcelHelper.beginObject(20293, parcel);
        SafeParcelHelper.writeString(parcel, 9, "unknown");
        SafeParcelHelper.writeString(parcel, 1, "T");
        SafeParcelHelper.finishObject(header, parcel);
        parcel.setDataPosition(0);
        assertEquals("T", LayoutInfo.CREATOR.createFromParcel(parcel).title);
        // Not an object header.
        Parcel other = Parcel.obtain();
        // Two raw ints stand where an object header is expected, so reading fails with
        // IllegalArgumentException.
        other.writeInt(1);
        other.writeInt(0);
        other.setDataPosition(0);
        assertThrows(IllegalArgumentException.class, () -> LayoutInfo.CREATOR.createFromParcel(other));
    }
}
