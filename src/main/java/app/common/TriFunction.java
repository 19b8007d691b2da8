/*
 * Takes three Object arguments and returns an Object result.
 */
package app.common;

/** A function of three arguments. */
public interface TriFunction {
    Object invoke(Object a, Object b, Object c);
}
