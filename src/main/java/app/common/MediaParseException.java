/*
 * Checked exception for malformed media; OggStreamReader's header reading declares it.
 */
package app.common;

/** Thrown when media data does not follow its format. */
public class MediaParseException extends Exception {
    public MediaParseException(String message) {
        super(message);
    }
}
