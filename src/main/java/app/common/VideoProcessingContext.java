package app.common;

/** The context a video is processed in. */
public class VideoProcessingContext {
}
