/*
 * Pairs a function name with the callback registry it is bound to; the registry is null until it
 * is assigned.
 */
package app.common;

/** A script function known by name, bound to a callback registry. */
public class NamedFunction {
    public final String name;
    public CallbackRegistry registry;

    public NamedFunction(String name) {
        this.name = name;
    }
}
