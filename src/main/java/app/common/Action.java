/*
 * Declares a callback that takes no arguments and returns no result, so callers run it only for
 * its side effects.
 */
package app.common;

/** A callback that takes nothing and returns nothing. */
public interface Action {
    void invoke();
}
