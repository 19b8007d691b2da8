package app.common;

/** The record ConfigEncoder writes. */
public final class ConfigRecord {
}
