/*
 * Mutable holder of one enabled flag, which defaults to false.
 */
package app.common;

/** A request config. */
public class RequestConfig {
    public boolean enabled;
}
