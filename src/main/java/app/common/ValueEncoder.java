/*
 * A single-method callback that takes a value and an encoder context.
 */
package app.common;

/** Writes a value through an encoder context. */
public interface ValueEncoder {
    void accept(Object value, Object context);
}
