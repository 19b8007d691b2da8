/*
 * Null-tolerant equality through Objects.equals, so a null first argument does not throw.
 */
package app.common;

public final class ObjectEquality {
    private ObjectEquality() {
    }

    /** True when both are null or a.equals(b). */
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
