/*
 * Writes an optional Parcelable with a presence flag, so that a reader can tell null apart from a
 * value.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel writing in the AIDL form. */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    /** Writes 0 for null, else 1 followed by the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags are 0, so the value is written as plain contents.
        value.writeToParcel(parcel, 0);
    }
}
