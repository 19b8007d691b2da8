/*
 * Cursor over a byte array: each read advances position, and bytesLeft measures the distance to
 * limit, which starts at the array length.
 */
package app.common;

import java.nio.charset.StandardCharsets;

/** A byte array read from a position up to a limit. */
public class ParsableBytes {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableBytes(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        // Masking with 0xff turns the signed byte into 0 to 255.
        return data[position++] & 0xff;
    }

    /** Four bytes, least significant first. */
    public long readLittleEndianUnsignedInt() {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            // Example: the bytes 01 02 00 00 read as 0x0201 = 513, and the long keeps values above
            // 2^31 positive.
            value |= (long) readUnsignedByte() << (8 * i);
        }
        return value;
    }

    /** length bytes as UTF-8. */
    public String readString(int length) {
        // length counts bytes, not characters, and position moves by bytes.
        String value = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return value;
    }
}
