package app.common;

/** Where the encoders write. */
public final class EncoderContext {
}
