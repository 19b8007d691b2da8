package app.common;

/** The message ProtoTagTypeRegistrar writes. */
public final class TagMessage {
}
