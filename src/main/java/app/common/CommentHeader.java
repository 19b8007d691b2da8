/*
 * Parses a Vorbis comment header from ParsableBytes into the vendor string and the user comments,
 * read in this order: vendor length and text, comment count, then each comment's length and text.
 */
package app.common;

/** A Vorbis comment header: the vendor string and the comment list. */
public final class CommentHeader {
    public final String vendor;
    public final String[] comments;

    public CommentHeader(String vendor, String[] comments) {
        this.vendor = vendor;
        this.comments = comments;
    }

    /**
     * Reads a comment header at the buffer's position (lengths are 32-bit little-endian). With
     * hasPacketType it starts with the packet type byte and "vorbis"; with hasFramingBit it ends
     * with a byte whose low bit must be set.
     */
    public static CommentHeader read(ParsableBytes buffer, boolean hasPacketType, boolean hasFramingBit)
            throws MediaParseException {
        if (hasPacketType) {
            // Skips the one packet type byte and the six bytes of "vorbis".
            buffer.skipBytes(7);
        }
        String vendor = buffer.readString((int) buffer.readLittleEndianUnsignedInt());
        // Example: a count of 2 with comment lengths 3 and 4 uses 19 bytes after the vendor, which
        // are 4 for the count, then 4 + 3, then 4 + 4.
        String[] comments = new String[(int) buffer.readLittleEndianUnsignedInt()];
        for (int i = 0; i < comments.length; i++) {
            comments[i] = buffer.readString((int) buffer.readLittleEndianUnsignedInt());
        }
        if (hasFramingBit && (buffer.readUnsignedByte() & 1) == 0) {
            throw new MediaParseException("framing bit not set");
        }
        return new CommentHeader(vendor, comments);
    }
}
