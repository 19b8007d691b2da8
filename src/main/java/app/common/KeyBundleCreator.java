/*
 * Rebuilds KeyBundle objects by walking the fields with a SafeParcelReader and reading each value
 * according to its field id.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a {@link KeyBundle}: 1 timestamp, 2 to 4 the byte arrays. */
public final class KeyBundleCreator implements Parcelable.Creator<KeyBundle> {
    @Override
    public KeyBundle createFromParcel(Parcel source) {
        SafeParcelReader reader = new SafeParcelReader(source);
        long timestampUs = 0;
        // Sized 5 so that ids 2 to 4 index the array directly; ids missing from the parcel leave
        // nulls, and timestampUs stays 0.
        byte[][] data = new byte[5][];
        for (int id; (id = reader.nextField()) != -1; ) {
            if (id == 1) {
                timestampUs = source.readLong();
            } else if (id >= 2 && id <= 4) {
                data[id] = source.createByteArray();
            }
        }
        return new KeyBundle(timestampUs, data[2], data[3], data[4]);
    }

    @Override
    public KeyBundle[] newArray(int size) {
        return new KeyBundle[size];
    }
}
