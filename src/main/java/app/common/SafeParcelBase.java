package app.common;

/** Same as {@link SafeParcelableBase}. */
public abstract class SafeParcelBase extends SafeParcelableBase {
}
