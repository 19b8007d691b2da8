/*
 * Reader for one object written by SafeParcelHelper: the constructor reads the object's header and
 * bounds, and then nextField walks the field headers in turn.
 */
package app.common;

import android.os.Parcel;

/** Reads one object written by {@link SafeParcelHelper}, field by field. */
public final class SafeParcelReader {
    private final Parcel parcel;
    private final int end;
    private int next;

    /** Reads the object header; throws IllegalArgumentException when its id is not 20293. */
    public SafeParcelReader(Parcel parcel) {
        this.parcel = parcel;
        int id = parcel.readInt();
        int size = parcel.readInt();
        if (id != 20293) {
            throw new IllegalArgumentException("Expected object header, got id " + id);
        }
        // end is where the object's data stops, taken from the size in the header.
        next = parcel.dataPosition();
        end = next + size;
    }

    /**
     * Moves to the next field, past whatever of the last one was left unread (so unknown ids are
     * skipped), and returns its id; at the object's end returns -1, the parcel left after it.
     */
    public int nextField() {
        // Seeking to next first skips any unread or unknown data left from the previous field.
        parcel.setDataPosition(next);
        if (next >= end) {
            return -1;
        }
        int id = parcel.readInt();
        int size = parcel.readInt();
        // Example: field headers that end at 48 with size 12 put the next field at 60.
        next = parcel.dataPosition() + size;
        return id;
    }
}
