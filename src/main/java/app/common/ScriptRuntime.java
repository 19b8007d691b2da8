/*
 * Script runtime that owns one callback registry, created along with it.
 */
package app.common;

/** A script runtime; its callback registry backs "internal.registerCallback". */
public class ScriptRuntime {
    public final CallbackRegistry callbackRegistry = new CallbackRegistry();
}
