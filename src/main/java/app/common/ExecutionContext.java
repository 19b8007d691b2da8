/*
 * Looks up context elements by key identity; an Element answers only for its own key.
 */
package app.common;

/** Elements looked up by key; an element is a context of itself. */
public class ExecutionContext {
    private final Element[] elements;

    public ExecutionContext(Element... elements) {
        this.elements = elements;
    }

    /** The element of that key, or null. */
    public Element get(Key key) {
        for (Element e : elements) {
            // Keys are compared by identity, so a lookup must use the same Key instance, and the
            // first matching element wins.
            if (e.getKey() == key) return e;
        }
        return null;
    }

    public interface Key {}

    public abstract static class Element extends ExecutionContext {
        public abstract Key getKey();

        @Override
        public Element get(Key key) {
            return getKey() == key ? this : null;
        }
    }
}
