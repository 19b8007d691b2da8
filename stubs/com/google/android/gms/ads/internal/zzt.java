// Stands in for the Google Mobile Ads SDK's internal service locator (zzt).
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.common.CacheServiceClient;
import com.google.android.gms.ads.internal.util.zzs;

public final class zzt {
    private static final CacheServiceClient CACHE_CLIENT = new CacheServiceClient();

    /** The cache service client. */
    public static CacheServiceClient zzj() {
        return CACHE_CLIENT;
    }

    /** The utilities. */
    public static zzs zzc() {
        return new zzs();
    }

    /** The device readings. */
    public static Device zzf() {
        return new Device();
    }

    public static final class Device {
        /** The telephony data connection state. */
        public int zzm(Context context) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataState();
        }
    }
}
