/*
 * Parcelable pair of an item list and its layout state. writeToParcel writes the list first and
 * the layout info second, and ItemListParcelCreator has to read them back in that order.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcel extends ListParcelBase {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();

    public ItemListParcel(ArrayList list, ListLayout.State layoutInfo) {
        super(list, layoutInfo);
    }

    @Override
    public final int describeContents() {
        // There are no special objects to flag, so the result is 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.items);
        parcel.writeParcelable(this.layoutInfo, flags);
    }
}
