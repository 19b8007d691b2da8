package app.common;

/** A message, or a builder of one. */
public interface LiteMessageOrBuilder {
}
