/*
 * Holds the execution context that a collector was created in, so each emission can be compared
 * against it.
 */
package app.common;

/** A collector that checks each emission against the context it collects in. */
public class SafeEmitter {
    public final ExecutionContext collectContext;

    public SafeEmitter(ExecutionContext collectContext) {
        this.collectContext = collectContext;
    }
}
