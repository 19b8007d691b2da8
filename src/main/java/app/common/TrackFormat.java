/*
 * Immutable track format copied from a builder field by field, so later changes to the builder's
 * fields do not reach it; initializationData and metadata remain shared references.
 */
package app.common;

import java.util.List;

/** A track's format, made by a TrackFormatBuilder. */
public final class TrackFormat {
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int channelCount;
    public final int sampleRate;
    public final List<byte[]> initializationData;
    public final TrackMetadata metadata;

    public TrackFormat(TrackFormatBuilder builder) {
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        initializationData = builder.initializationData;
        metadata = builder.metadata;
    }
}
