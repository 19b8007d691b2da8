/*
 * Holds an optional error code and an int value in final fields, both set once.
 */
package app.common;

/** A result carrying an error code (null: none) and a value. */
public final class ErrorCodeResult {
    public final String code;
    public final int value;

    public ErrorCodeResult(String code, int value) {
        this.code = code;
        this.value = value;
    }
}
