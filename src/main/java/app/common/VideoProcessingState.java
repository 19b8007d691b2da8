/*
 * Keeps the processed video's output File in a final field.
 */
package app.common;

import java.io.File;

/** A processed video: the file it was copied to. */
public final class VideoProcessingState {
    public final File file;

    public VideoProcessingState(File file) {
        this.file = file;
    }
}
