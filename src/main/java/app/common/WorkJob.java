/*
 * An abstract context element whose key is always the single KeyHolder.KEY. Every subclass is
 * therefore found under that one key.
 */
package app.common;

/** A job: the context element of key KeyHolder.KEY. */
public abstract class WorkJob extends ExecutionContext.Element {
    public static final class KeyHolder implements ExecutionContext.Key {
        public static final KeyHolder KEY = new KeyHolder();
    }

    @Override
    public ExecutionContext.Key getKey() {
        return KeyHolder.KEY;
    }
}
