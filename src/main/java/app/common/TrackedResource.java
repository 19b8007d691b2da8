package app.common;

/** A resource whose collection a {@link CleanupReference} tracks. */
public class TrackedResource {
}
