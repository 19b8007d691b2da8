package app.common;

/** The extensions a parse may meet; these messages have none, so parsers pass it by. */
public final class ExtensionRegistry {
}
