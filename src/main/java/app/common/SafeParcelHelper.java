/*
 * Each field is written as beginObject, then its data, then finishObject: the header goes in with
 * size 0, and once the data is written its length is patched into that size slot.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes an object as a header (id 20293, length) followed by its fields, each a header (id, size)
 * and its data; every header is two ints. {@link SafeParcelReader} reads it back.
 */
public class SafeParcelHelper {
    protected SafeParcelHelper() {
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id);
        parcel.writeInt(size);
    }

    /** Writes a header whose size finishObject fills in; returns where the data starts. */
    public static int beginObject(int id, Parcel parcel) {
        writeHeader(parcel, id, 0);
        // The returned position is just after the header, so the size int sits at start - 4.
        return parcel.dataPosition();
    }

    public static void finishObject(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        // Example: with start 108 and the data ending at 140, 32 is written at 104, and the
        // position goes back to 140 for the next field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        int start = beginObject(id, parcel);
        parcel.writeString(value);
        finishObject(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        int start = beginObject(id, parcel);
        parcel.writeParcelable(value, flags);
        finishObject(start, parcel);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        int start = beginObject(id, parcel);
        // Each size covers whatever the Parcel call wrote, so a reader can skip the field by its
        // size alone.
        parcel.writeList(list);
        finishObject(start, parcel);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        int start = beginObject(id, parcel);
        parcel.writeByteArray(value);
        finishObject(start, parcel);
    }
}
