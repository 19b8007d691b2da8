/*
 * Proxy to the ad cache service; it passes the remote Binder and the token unchanged to
 * RemoteServiceProxy.
 */
package app.common;

import android.os.IBinder;

/** The remote ad cache service. */
public class CacheService extends RemoteServiceProxy {
    public CacheService(IBinder remote, String token) {
        super(remote, token);
    }
}
