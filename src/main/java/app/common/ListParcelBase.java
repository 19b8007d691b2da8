/*
 * Base for Parcelable lists that carry their items together with the list's saved layout state;
 * describeContents and writeToParcel are left to subclasses.
 */
package app.common;

import android.os.Parcelable;

import java.util.List;

/** A Parcelable list of items with its layout state. */
public abstract class ListParcelBase implements Parcelable {
    public final List items;
    public final ListLayout.State layoutInfo;

    protected ListParcelBase(List items, ListLayout.State layoutInfo) {
        this.items = items;
        this.layoutInfo = layoutInfo;
    }
}
