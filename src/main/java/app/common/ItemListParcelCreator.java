/*
 * Recreates ItemListParcel objects from parcels and allocates arrays of them for the Parcelable
 * machinery.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads an {@link ItemListParcel} in the order writeToParcel wrote it: items, then layout. */
public final class ItemListParcelCreator implements Parcelable.Creator<ItemListParcel> {
    @Override
    public ItemListParcel createFromParcel(Parcel source) {
        // The class's own loader resolves the classes of the list items and of the layout.
        ClassLoader loader = ItemListParcel.class.getClassLoader();
        ArrayList items = source.readArrayList(loader);
        return new ItemListParcel(items, source.readParcelable(loader));
    }

    @Override
    public ItemListParcel[] newArray(int size) {
        return new ItemListParcel[size];
    }
}
