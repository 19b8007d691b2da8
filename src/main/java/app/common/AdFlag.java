/*
 * Holds one ads flag's default value, of any type, set once by the constructor.
 */
package app.common;

/** An ads flag and its default value. */
public final class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
