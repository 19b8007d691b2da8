// Stands in for the Google Mobile Ads SDK's flag registry (client.zzba).
package com.google.android.gms.ads.internal.client;

import app.common.AdFlag;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    /** The flag's value: its default, as no overrides are loaded. */
    public Object get(AdFlag flag) {
        return flag.defaultValue;
    }
}
