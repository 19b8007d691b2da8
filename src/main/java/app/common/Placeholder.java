/*
 * Empty final class with no fields or methods beyond the default constructor.
 */
package app.common;

public final class Placeholder {
}
