/*
 * Carries the Android context whose preferences BundleSignal readings are taken from.
 */
package app.common;

import android.content.Context;

/** The context whose preferences a BundleSignal is read from. */
public class PreferenceBundleSource {
    public final Context context;

    public PreferenceBundleSource(Context context) {
        this.context = context;
    }
}
