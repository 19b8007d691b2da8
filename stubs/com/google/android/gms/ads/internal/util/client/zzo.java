// Stands in for the Google Mobile Ads SDK's logger (util.client.zzo).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    /** Logs the message and throwable as a warning. */
    public static void zzg(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
