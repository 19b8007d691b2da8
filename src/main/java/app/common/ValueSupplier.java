/*
 * A single-method interface that returns an Object and takes no arguments.
 */
package app.common;

/** Supplies a value. */
public interface ValueSupplier {
    Object get();
}
