/*
 * Copies a picked or captured video into a local file through a suspending method with two states:
 * state 0 stores the arguments and schedules the copy, and state 1 turns the copy's outcome into a
 * VideoProcessingState.
 */
package app.common;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Processes captured or picked media. */
public class IONCAMRMediaProcessor {
    /**
     * Copies the video at uri into file off the caller's thread, in compiled suspending form:
     * returns COROUTINE_SUSPENDED, and once resumed, a VideoProcessingState of file (or the
     * copy's failed Outcome).
     */
    public Object processVideo(Activity activity, Uri uri, String name, boolean firstOption, boolean secondOption,
            File file, VideoProcessingContext context, SuspendContinuation continuation) {
        ProcessVideoContinuation c;
        // A continuation of this type with the sign bit set in label is reused once that bit is
        // cleared; any other continuation gets wrapped in a new one.
        if (continuation instanceof ProcessVideoContinuation
                && (((ProcessVideoContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (ProcessVideoContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ProcessVideoContinuation(this, continuation);
        }
        switch (c.label) {
            case 0:
                c.currentProcessor = this;
                c.processingContext = context;
                c.activity = activity;
                c.name = name;
                c.uri = uri;
                c.firstOption = firstOption;
                c.secondOption = secondOption;
                c.file = file;
                // label is set before the copy is scheduled, so the resumption enters case 1.
                c.label = 1;
                c.resumeAfter(() -> {
                    try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                        // REPLACE_EXISTING overwrites a file that already exists, and
                        // try-with-resources closes the stream even when the copy fails.
                        return Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                });
                return CoroutineSignal.COROUTINE_SUSPENDED;
            case 1:
                if (c.result instanceof Outcome.Failure) return c.result;
                // The copied byte count is dropped; the state refers to the saved file.
                return new VideoProcessingState(c.file);
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
