/*
 * Wraps one CacheRequest in a holder whose final field is set once by the constructor.
 */
package app.common;

/** A task that sends a request to the ad cache service. */
public class AdCacheTask {
    public final CacheRequest cacheRequest;

    public AdCacheTask(CacheRequest cacheRequest) {
        this.cacheRequest = cacheRequest;
    }
}
