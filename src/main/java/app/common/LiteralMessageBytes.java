/*
 * MessageBytes that keeps the given array as it is, without copying it.
 */
package app.common;

/** MessageBytes holding the bytes themselves; the messages' setters take these. */
public final class LiteralMessageBytes extends MessageBytes {
    LiteralMessageBytes(byte[] bytes) {
        super(bytes);
    }
}
