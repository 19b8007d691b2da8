/*
 * Parcelable record of a title, a bounds rectangle, an item list, a width and a height. It is
 * written in the tagged SafeParcel layout under field ids 1 to 5.
 */
package app.common;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class LayoutInfo extends SafeParcelBase {
    public static final Parcelable.Creator<LayoutInfo> CREATOR = new LayoutInfoCreator();
    public final String title;
    public final Rect bounds;
    public final List items;
    public final float width;
    public final float height;

    public LayoutInfo(String title, Rect bounds, ArrayList items, float width, float height) {
        super();
        this.title = title;
        this.bounds = bounds;
        this.items = items;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginObject has to be passed to finishObject after every field is
        // written, so any new field must go between the two calls.
        int header = SafeParcelHelper.beginObject(20293, parcel);
        SafeParcelHelper.writeString(parcel, 1, this.title);
        SafeParcelHelper.writeParcelable(parcel, 2, this.bounds, flags);
        SafeParcelHelper.writeList(parcel, 3, this.items);
        // Floats are written raw with writeFloat, so each one needs an explicit writeHeader call
        // with its field id first; height repeats this under id 5.
        SafeParcelHelper.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.width);
        SafeParcelHelper.writeHeader(parcel, 5, 4);
        parcel.writeFloat(this.height);
        SafeParcelHelper.finishObject(header, parcel);
    }
}
