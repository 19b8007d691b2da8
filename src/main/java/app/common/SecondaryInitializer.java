/*
 * Single-method contract for the initialization step that runs second.
 */
package app.common;

/** The initializer run second. */
public interface SecondaryInitializer {
    void initialize();
}
