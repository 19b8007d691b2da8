/*
 * Turns Vorbis comment strings into TrackMetadata entries in input order, keeping only the
 * comments that contain an equals sign.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

public final class VorbisComments {
    private VorbisComments() {
    }

    /** The KEY=value comments as metadata (comments without '=' are skipped); null when there are none. */
    public static TrackMetadata parse(List<String> comments) {
        List<Pair<String, String>> entries = new ArrayList<>();
        for (String comment : comments) {
            // The split is at the first '='. So "A=b=c" gives key "A" and value "b=c", and "=x"
            // gives an empty key.
            int eq = comment.indexOf('=');
            if (eq >= 0) {
                entries.add(new Pair<>(comment.substring(0, eq), comment.substring(eq + 1)));
            }
        }
        return entries.isEmpty() ? null : new TrackMetadata(entries);
    }
}
