/*
 * Declares a two-argument callback with untyped arguments and an untyped result.
 */
package app.common;

/** A callback of two arguments. */
public interface BiCallback {
    Object invoke(Object a, Object b);
}
