/*
 * Mutable holder for a single boolean flag, which stays false until it is set.
 */
package app.common;

public final class FlagHolder {
    public boolean enabled;
}
