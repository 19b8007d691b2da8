/*
 * Static Opus helpers: a packet's duration from its table-of-contents byte, and decoder setup data
 * from the OpusHead header.
 */
package app.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/** Opus packet and header rules (RFC 6716, RFC 7845). */
public final class OpusPackets {
    /** Samples a decoder should discard after a seek: 80 ms at 48 kHz (RFC 7845). */
    private static final long SEEK_PRE_ROLL_SAMPLES = 3840;

    private OpusPackets() {
    }

    /**
     * A packet's duration in microseconds from its TOC byte and the byte after it: the config
     * (top 5 bits) gives the frame duration, the code (low 2 bits) the frame count: 1, 2, 2, or
     * for code 3 the low 6 bits of the next byte.
     */
    public static long packetDurationUs(int toc, int next) {
        // Example: toc 0x78 gives config 15, a hybrid config with size 3, so frameUs is 10000 << 1
        // = 20000; code 0 means one frame, giving 20000 µs.
        int config = (toc & 0xff) >> 3;
        int size = config & 3;
        long frameUs;
        if (config >= 16) {
            frameUs = 2500 << size; // CELT: 2.5, 5, 10, 20 ms
        } else if (config >= 12) {
            frameUs = 10000 << (size & 1); // hybrid: 10, 20 ms
        } else {
            frameUs = size == 3 ? 60000 : 10000 << size; // SILK: 10, 20, 40, 60 ms
        }
        int code = toc & 3;
        // For code 3 the frame count is the low 6 bits of the second byte, so next 0x05 gives 5
        // frames; in every other case next is ignored.
        int frames = code == 0 ? 1 : code < 3 ? 2 : next & 0x3f;
        return frames * frameUs;
    }

    /**
     * A decoder's initialization data: the OpusHead header, then its pre-skip and the seek
     * pre-roll in nanoseconds, each as an 8-byte native-order long.
     */
    public static ArrayList<byte[]> buildInitializationData(byte[] header) {
        // Pre-skip is the little-endian 16-bit value at bytes 10 and 11; 312 samples becomes 312 ×
        // 10^9 / 48000 = 6,500,000 ns, and multiplying before dividing keeps that precision.
        long preSkip = ((header[11] & 0xff) << 8) | (header[10] & 0xff);
        ArrayList<byte[]> data = new ArrayList<>(3);
        data.add(header);
        data.add(nativeOrderLong(preSkip * 1_000_000_000L / 48000));
        data.add(nativeOrderLong(SEEK_PRE_ROLL_SAMPLES * 1_000_000_000L / 48000));
        return data;
    }

    private static byte[] nativeOrderLong(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }
}
