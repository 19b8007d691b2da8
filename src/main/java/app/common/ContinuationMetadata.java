/*
 * Records source positions for a continuation; runtime retention keeps it readable through
 * reflection.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Debug data of a compiled continuation: class, file, lines, method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ContinuationMetadata {
    String c();
    String f();
    int[] l();
    String m();
}
