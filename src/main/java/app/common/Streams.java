/*
 * Copies streams through Kotlin's copyTo, reading chunks of up to bufferSize until the input ends;
 * neither stream is closed.
 */
package app.common;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

public final class Streams {
    private Streams() {
    }

    /** Copies all of {@code in} to {@code out}; returns the number of bytes copied. */
    public static long copy(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
