/*
 * Holds a track format's fields so they can be set one at a time. The no-argument constructor
 * leaves every field null or zero, and the copy constructor takes each field from a TrackFormat.
 * The copy shares that format's initialization data list and metadata object by reference, so
 * changing either one changes both.
 */
package app.common;

import java.util.List;

/** Builds a TrackFormat; the copy constructor starts from an existing one. */
public final class TrackFormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;
    public int channelCount;
    public int sampleRate;
    public List<byte[]> initializationData;
    public TrackMetadata metadata;

    public TrackFormatBuilder() {
    }

    public TrackFormatBuilder(TrackFormat format) {
        containerMimeType = format.containerMimeType;
        sampleMimeType = format.sampleMimeType;
        channelCount = format.channelCount;
        sampleRate = format.sampleRate;
        initializationData = format.initializationData;
        metadata = format.metadata;
    }

    public void setContainerMimeType(String mimeType) {
        containerMimeType = mimeType;
    }

    public void setSampleMimeType(String mimeType) {
        sampleMimeType = mimeType;
    }
}
