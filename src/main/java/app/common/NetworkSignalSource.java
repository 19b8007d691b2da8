/*
 * Carries the Android context that NetworkSignal readings are taken from.
 */
package app.common;

import android.content.Context;

/** The context a NetworkSignal is read from. */
public class NetworkSignalSource {
    public final Context context;

    public NetworkSignalSource(Context context) {
        this.context = context;
    }
}
