/*
 * Exposes NoResult.INSTANCE under another name; the class cannot be instantiated.
 */
package app.common;

/** What a callback with no result returns: {@link NoResult#INSTANCE}. */
public final class UnitValue {
    public static final NoResult INSTANCE = NoResult.INSTANCE;

    private UnitValue() {
    }
}
