package app.common;

/** The message ProtoFieldTypeRegistrar writes. */
public final class FieldMessage {
}
