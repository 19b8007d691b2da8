/*
 * Rebuilds LayoutInfo objects by walking the fields with a SafeParcelReader; the switch on field
 * id accepts fields in any order.
 */
package app.common;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads a {@link LayoutInfo}: 1 title, 2 bounds, 3 items, 4 width, 5 height. */
public final class LayoutInfoCreator implements Parcelable.Creator<LayoutInfo> {
    @Override
    public LayoutInfo createFromParcel(Parcel source) {
        SafeParcelReader reader = new SafeParcelReader(source);
        // The class's loader resolves the Rect and the classes of the list items.
        ClassLoader loader = LayoutInfo.class.getClassLoader();
        String title = null;
        Rect bounds = null;
        ArrayList items = null;
        float width = 0;
        // Fields missing from the parcel keep these defaults: null title, bounds and items, and 0
        // width and height.
        float height = 0;
        for (int id; (id = reader.nextField()) != -1; ) {
            switch (id) {
                case 1: title = source.readString(); break;
                case 2: bounds = source.readParcelable(loader); break;
                case 3: items = source.readArrayList(loader); break;
                case 4: width = source.readFloat(); break;
                case 5: height = source.readFloat(); break;
                default: break;
            }
        }
        return new LayoutInfo(title, bounds, items, width, height);
    }

    @Override
    public LayoutInfo[] newArray(int size) {
        return new LayoutInfo[size];
    }
}
