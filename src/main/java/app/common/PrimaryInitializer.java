/*
 * Single-method contract for the initialization step that runs first.
 */
package app.common;

/** The initializer run first. */
public interface PrimaryInitializer {
    void initialize();
}
