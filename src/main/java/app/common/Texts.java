/*
 * Joins the parts with an empty separator; a null part is written as "null".
 */
package app.common;

/** Text joining. */
public final class Texts {
    private Texts() {
    }

    /** The parts one after another. */
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
