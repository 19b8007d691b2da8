package app.common;

/** The cleanup action a {@link CleanupReference} holds. */
public interface CleanupCallback {
}
