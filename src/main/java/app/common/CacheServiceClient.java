/*
 * Holds the cache client's state in public fields that callers read and replace directly; both
 * fields start null.
 */
package app.common;

/** The ad cache service's client: its service proxy and connection, guarded by lock. */
public final class CacheServiceClient {
    public final Object lock = new Object();
    public CacheService service;
    public Connection connection;

    /** The connection to the cache service. */
    public interface Connection {
        boolean isAvailable();
    }
}
