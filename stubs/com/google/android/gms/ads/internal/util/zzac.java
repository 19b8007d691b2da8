// Stands in for the Google Mobile Ads SDK's preference reader (util.zzac).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Map;

public final class zzac {
    /** The app's default SharedPreferences values for the comma-separated keys. */
    public static Bundle zzb(Context context, String keys) {
        Map<String, ?> all = PreferenceManager.getDefaultSharedPreferences(context).getAll();
        Bundle bundle = new Bundle();
        for (String key : keys.split(",")) {
            Object value = all.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
        }
        return bundle;
    }
}
