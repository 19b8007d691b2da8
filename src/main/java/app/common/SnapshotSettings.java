package app.common;

/** Settings carried by a {@link ConfigSnapshot}; the snapshot only holds them. */
public final class SnapshotSettings {
}
