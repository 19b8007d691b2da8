/*
 * Thin renames of SafeParcelHelper's object and field headers; the start that beginObjectHeader
 * returns must be passed to finishObjectHeader, which fills in the size.
 */
package app.common;

import android.os.Parcel;

/** {@link SafeParcelHelper} under the names KeyBundle uses. */
public final class ParcelWriter extends SafeParcelHelper {
    private ParcelWriter() {
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginObject(id, parcel);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        finishObject(start, parcel);
    }
}
