/*
 * Checks the Ogg Opus packet reader end to end. An OpusHead packet must come first: it builds the
 * track format and its initialization data, and readPacket answers -1 for it. Each OpusTags packet
 * also answers -1 and is merged into the format's metadata only while commentsRead is false. Audio
 * packets answer their sample count at 48 kHz, worked out from the TOC byte and, for code 3
 * packets, the frame count byte.
 */
package app.common;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class OggOpusReaderTest {
    // OpusHead, version 1, 2 channels, pre-skip 312, 48000 Hz input, gain 0, family 0.
    private static final byte[] HEAD = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 2, 0x38, 1,
            (byte) 0x80, (byte) 0xbb, 0, 0, 0, 0, 0};

    /**
     * Builds an OpusTags packet: the magic, a one-byte vendor string "v", the comment count, then
     * each comment prefixed by its length, all in little-endian order. The prefix counts chars, so
     * it equals the byte length only for ASCII text, and the 100-byte buffer limits the total
     * size.
     */
    private static byte[] tags(String... comments) {
        ByteBuffer b = ByteBuffer.allocate(100).order(ByteOrder.LITTLE_ENDIAN);
        b.put(OggOpusReader.OPUS_TAGS_MAGIC).putInt(1).put((byte) 'v').putInt(comments.length);
        for (String c : comments) {
            b.putInt(c.length()).put(c.getBytes(StandardCharsets.UTF_8));
        }
        byte[] out = new byte[b.position()];
        b.flip().get(out);
        return out;
    }

    /**
     * Flattens the metadata in its stored order, so the tests can check where merged entries were
     * placed.
     */
    private static String entries(TrackMetadata m) {
        StringBuilder s = new StringBuilder();
        for (Pair<String, String> e : m.entries) {
            s.append(e.first).append('=').append(e.second).append(';');
        }
        return s.toString();
    }

    @Test
    public void opusHeadGivesFormat() throws Exception {
        OggOpusReader reader = new OggOpusReader();
        assertEquals(-1, reader.readPacket(HEAD));
        TrackFormat f = reader.setup.format;
        assertEquals("audio/ogg", f.containerMimeType);
        assertEquals("audio/opus", f.sampleMimeType);
        assertEquals(2, f.channelCount);
        assertEquals(48000, f.sampleRate);
        assertArrayEquals(HEAD, f.initializationData.get(0));
        ByteBuffer preSkip = ByteBuffer.wrap(f.initializationData.get(1)).order(ByteOrder.nativeOrder());
        // 312 × 1,000,000,000 / 48,000 = 6,500,000 ns.
        assertEquals(6_500_000L, preSkip.getLong()); // 312 samples at 48 kHz
        assertEquals(80_000_000L, ByteBuffer.wrap(f.initializationData.get(2))
                .order(ByteOrder.nativeOrder()).getLong());
    }

    @Test
    public void firstOpusTagsMergeUntilReset() throws Exception {
        OggOpusReader reader = new OggOpusReader();
        reader.readPacket(HEAD);
        // "novalue" has no '=' and is dropped, while "ARTIST=A=B" splits at its first '=' only, so
        // the value keeps "A=B".
        assertEquals(-1, reader.readPacket(tags("ARTIST=A=B", "novalue")));
        // A second tags packet is ignored once the first has set commentsRead.
        assertEquals(-1, reader.readPacket(tags("TITLE=T")));
        assertEquals("ARTIST=A=B;", entries(reader.setup.format.metadata));
        // Clearing the flag lets the next packet merge, and its entries are placed before the
        // older ones.
        reader.commentsRead = false;
        reader.readPacket(tags("TITLE=T"));
        assertEquals("TITLE=T;ARTIST=A=B;", entries(reader.setup.format.metadata));
        // reset(true) drops the merged metadata, so after a new header only TITLE=U remains.
        reader.reset(true);
        reader.readPacket(HEAD);
        reader.readPacket(tags("TITLE=U"));
        assertEquals("TITLE=U;", entries(reader.setup.format.metadata));
    }

    @Test
    public void audioPacketsGiveSampleCounts() throws Exception {
        OggOpusReader reader = new OggOpusReader();
        reader.readPacket(HEAD);
        // 0x08 >> 3 is config 1 (20 ms) with code 0, so 20 ms × 48 = 960 samples.
        assertEquals(960, reader.readPacket(new byte[]{0x08})); // SILK 20 ms, one frame
        // 0xfb gives config 31 (20 ms) with code 3, and 0xc5 & 0x3f = 5 frames, so 100 ms × 48 =
        // 4800 samples.
        assertEquals(4800, reader.readPacket(new byte[]{(byte) 0xfb, (byte) 0xc5})); // CELT 20 ms, 5 frames
    }

    @Test
    public void tocRules() {
        assertEquals(10000, OpusPackets.packetDurationUs(0x00, 0));
        assertEquals(40000, OpusPackets.packetDurationUs(2 << 3, 0));
        assertEquals(60000, OpusPackets.packetDurationUs(3 << 3, 0));
        // Code 1 means two frames of the config's length: 2 × 20 ms.
        assertEquals(40000, OpusPackets.packetDurationUs(13 << 3 | 1, 0)); // hybrid 20 ms, 2 frames
        assertEquals(5000, OpusPackets.packetDurationUs(16 << 3 | 2, 0)); // CELT 2.5 ms, 2 frames
        // For code 3 the second argument's low six bits give the frame count: 0x43 & 0x3f = 3
        // frames of 5 ms.
        assertEquals(3 * 5000, OpusPackets.packetDurationUs(17 << 3 | 3, 0x43));
    }

    @Test
    public void shortOrUnknownPackets() throws Exception {
        // A 7-byte buffer cannot match the 8-byte magic.
        assertFalse(OggOpusReader.matchesMagic(new ParsableBytes("OpusHea".getBytes()), OggOpusReader.OPUS_HEAD_MAGIC));
        OggOpusReader reader = new OggOpusReader();
        // With no OpusHead read yet there is no setup, so audio and tags packets both throw.
        assertThrows(NullPointerException.class, () -> reader.readPacket(new byte[]{0x08}));
        assertThrows(NullPointerException.class, () -> reader.readPacket(tags()));
    }
}
