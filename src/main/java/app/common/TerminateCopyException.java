/*
 * File-system exception that names the file, an optional other file and the reason, all passed on
 * to Kotlin's FileSystemException.
 */
package app.common;

import java.io.File;

/** Ends a copy at the file whose error callback answered TERMINATE. */
public class TerminateCopyException extends kotlin.io.FileSystemException {
    public TerminateCopyException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
