/*
 * Treats a byte array as a value: equals and hashCode both read the contents, so they always agree
 * with each other.
 */
package app.common;

import java.util.Arrays;

/** Immutable bytes, equal by content. */
public final class ByteSequence {
    private final byte[] bytes;

    ByteSequence(byte[] bytes) {
        // Keeps the array as given, without copying; ByteSequences.copyOf passes in a fresh copy.
        this.bytes = bytes;
    }

    /** A copy of the bytes. */
    public byte[] toBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSequence && Arrays.equals(bytes, ((ByteSequence) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
