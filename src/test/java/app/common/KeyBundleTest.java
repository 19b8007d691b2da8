/*
 * Checks KeyBundle's value semantics. Equality and hash code follow the id and the byte contents,
 * not array identity, and a Parcel round trip gives an equal bundle.
 */
package app.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyBundleTest {
    @Test
    public void copiesComparesAndRoundTrips() {
        byte[] one = {1, 2};
        KeyBundle bundle = new KeyBundle(9L, one, new byte[0], new byte[] {3});
        // Changing the caller's array after construction leaves dataOne at {1, 2}, so the
        // constructor copies its input.
        one[0] = 7;
        assertArrayEquals(new byte[] {1, 2}, bundle.dataOne.toBytes());
        KeyBundle same = new KeyBundle(9L, new byte[] {1, 2}, new byte[0], new byte[] {3});
        assertEquals(same, bundle);
        assertEquals(same.hashCode(), bundle.hashCode());
        assertNotEquals(new KeyBundle(8L, new byte[] {1, 2}, new byte[0], new byte[] {3}), bundle);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(bundle, KeyBundle.CREATOR.createFromParcel(parcel));
        // A null middle array is rejected at construction with NullPointerException.
        assertThrows(NullPointerException.class, () -> new KeyBundle(1L, one, null, one));
    }
}
