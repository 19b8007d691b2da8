/*
 * Immutable pairing of an ad request object and an enabled flag, both fixed at construction.
 */
package app.common;

import com.google.android.gms.ads.internal.client.zzx;

/** An ad request and whether it is enabled. */
public final class RequestInfo {
    public final zzx adRequest;
    public final boolean enabled;

    public RequestInfo(zzx adRequest, boolean enabled) {
        this.adRequest = adRequest;
        this.enabled = enabled;
    }
}
