/*
 * Saves text or bytes to a file through a suspending method with three states: state 0 stores the
 * inputs and schedules directory creation, state 1 schedules the write to the prepared File, and
 * state 2 hands back the result.
 */
package app.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads and writes files. */
public class IONFILEController {
    /**
     * Writes source (bytes, or else its text in UTF-8) to options.path, in compiled suspending
     * form with two steps off the caller's thread: prepare the target, then write. Resumed, it
     * returns the saved file's path, or a failed Outcome.
     */
    public Object saveFile(Object source, FileSaveOptions options, SuspendContinuation continuation) {
        SaveFileContinuation c;
        if (continuation instanceof SaveFileContinuation
                && (((SaveFileContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            c = (SaveFileContinuation) continuation;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SaveFileContinuation(this, continuation);
        }
        // Read once here; in states 1 and 2 it holds the result of the previous step.
        Object result = c.result;
        switch (c.label) {
            case 0:
                c.source = source;
                c.options = options;
                c.label = 1;
                c.resumeAfter(() -> {
                    File target = new File(options.path);
                    // getAbsoluteFile gives a bare name a parent: new
                    // File("out.txt").getParentFile() is null, but the absolute form's parent is
                    // the working directory.
                    File dir = target.getAbsoluteFile().getParentFile();
                    // An existing directory skips mkdirs; a parent that cannot be created fails
                    // the step with an IOException.
                    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                    return target;
                });
                return CoroutineSignal.COROUTINE_SUSPENDED;
            case 1:
                if (result instanceof Outcome.Failure) return result;
                File target = (File) result;
                Object data = c.source;
                c.label = 2;
                c.resumeAfter(() -> {
                    // Anything other than a byte array is written as its string form in UTF-8, so
                    // 42 becomes two bytes and null becomes the text "null".
                    Files.write(target.toPath(), data instanceof byte[] ? (byte[]) data
                            : String.valueOf(data).getBytes(StandardCharsets.UTF_8));
                    return target.getPath();
                });
                return CoroutineSignal.COROUTINE_SUSPENDED;
            case 2:
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
