/*
 * Holds ordered key/value metadata entries and keeps the list it was given by reference. Merging
 * copies this list into a new ArrayList before appending the other's entries, so neither source
 * list changes, and duplicate keys are kept.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

/** A track's metadata: key/value entries in order. */
public final class TrackMetadata {
    public final List<Pair<String, String>> entries;

    public TrackMetadata(List<Pair<String, String>> entries) {
        this.entries = entries;
    }

    /** This metadata's entries followed by other's; this itself when other has none. */
    public TrackMetadata mergedWith(TrackMetadata other) {
        if (other == null || other.entries.isEmpty()) {
            return this;
        }
        List<Pair<String, String>> merged = new ArrayList<>(entries);
        merged.addAll(other.entries);
        return new TrackMetadata(merged);
    }
}
