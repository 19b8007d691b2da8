/*
 * Closes a resource at the end of a block while keeping the block's own failure as the primary
 * one.
 */
package app.common;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class Closeables {
    private Closeables() {
    }

    /** Closes; a failure to close is added to {@code cause} as suppressed when there is one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // When cause is null, a failure from close is thrown as it is.
        CloseableKt.closeFinally(closeable, cause);
    }
}
