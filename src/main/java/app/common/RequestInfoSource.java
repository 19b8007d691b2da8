/*
 * Mutable holders for a config and its parameters; all of the fields are null until they are
 * assigned.
 */
package app.common;

import com.google.android.gms.ads.internal.client.zzx;

/** The config and parameters a RequestInfo is made from. */
public class RequestInfoSource {
    public RequestConfig requestConfig;
    public RequestParams requestParams;

    /** The request parameters. */
    public static class RequestParams {
        public zzx adRequest;
    }
}
