/*
 * Lets a caller recover asynchronously: recover receives the failure as a plain Object and may
 * return a future of any type.
 */
package app.common;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a failure into a future of a fallback value. */
public interface AsyncFallback {
    ListenableFuture<?> recover(Object throwable);
}
