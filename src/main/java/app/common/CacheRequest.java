/*
 * A Parcelable request for the ad cache service; it carries no file descriptors, so
 * describeContents reports 0.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

/** A request to the ad cache service. */
public class CacheRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
