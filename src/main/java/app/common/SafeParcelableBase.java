/*
 * Parcelable base that reports no special contents; writeToParcel is left to subclasses.
 */
package app.common;

import android.os.Parcelable;

/** A Parcelable written in the {@link SafeParcelHelper} format. */
public abstract class SafeParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
