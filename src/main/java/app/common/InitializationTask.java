/*
 * Holds the primary and secondary ValueSupplier in final fields, set once by the constructor.
 */
package app.common;

/** Supplies the primary and secondary initializers. */
public class InitializationTask {
    public final ValueSupplier primaryProvider;
    public final ValueSupplier secondaryProvider;

    public InitializationTask(ValueSupplier primaryProvider, ValueSupplier secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }
}
