// Stands in for the Google Mobile Ads SDK's utilities (util.zzs).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class zzs {
    /** Whether the app holds the permission. */
    public static boolean zzD(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
