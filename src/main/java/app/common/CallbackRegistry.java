package app.common;

/** The registry a runtime's script callbacks are registered in. */
public class CallbackRegistry {
}
