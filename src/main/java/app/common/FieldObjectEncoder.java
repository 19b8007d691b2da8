/*
 * Declares the hook that writes one object's fields; both arguments are untyped.
 */
package app.common;

/** Writes an object's fields through an encoder context. */
public interface FieldObjectEncoder {
    void encode(Object data, Object encoder);
}
