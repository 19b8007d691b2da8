/*
 * A static varargs entry point that forwards its parts to Texts.concat and returns that result.
 */
package app.common;

/** Joins strings one after another, as {@link Texts#concat}. */
public final class Joiner {
    private Joiner() {
    }

    public static String join(String... parts) {
        return Texts.concat(parts);
    }
}
