/*
 * Keeps message bytes immutable by copying them on the way in through from and on the way out
 * through toByteArray, so no caller's array is ever shared with the stored bytes.
 */
package app.common;

/** Immutable bytes of a message or of a bytes field. */
public abstract class MessageBytes {
    public static final LiteralMessageBytes EMPTY = new LiteralMessageBytes(new byte[0]);
    private final byte[] bytes;

    MessageBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public static LiteralMessageBytes from(byte[] bytes) {
        return new LiteralMessageBytes(bytes.clone());
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}
