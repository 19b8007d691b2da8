/*
 * Wraps Guava's immediateFuture: the future is already complete on return, so get never blocks.
 */
package app.common;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureValues {
    /** A future already done with value. */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        return Futures.immediateFuture(value);
    }
}
