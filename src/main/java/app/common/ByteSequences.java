/*
 * Builds ByteSequence values from copies of byte arrays.
 */
package app.common;

import java.util.Arrays;

public final class ByteSequences {
    private ByteSequences() {
    }

    /** A ByteSequence of a copy of the first length bytes. */
    public static ByteSequence copyOf(int length, byte[] bytes) {
        // Arrays.copyOf pads with zeros past the end of the source and truncates when length is
        // shorter; a negative length throws.
        return new ByteSequence(Arrays.copyOf(bytes, length));
    }
}
