/*
 * Abstract binder base whose constructor passes null to BinderBase.
 */
package app.common;

public abstract class BaseHolder extends BinderBase implements BinderInterface {
    public static final int DEFAULT_VALUE = 0;

    protected BaseHolder() {
        super(null);
    }
}
