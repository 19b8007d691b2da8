/*
 * Base for lite messages. Each type keeps one default instance in a shared concurrent map, and
 * builder and parser requests are routed through the numbered dynamicMethod.
 */
package app.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the messages. Each answers {@link #dynamicMethod} by number: 0 is-initialized,
 * 1 set-initialized, 2 schema, 3 new instance, 4 builder, 5 default instance, 6 parser.
 */
public abstract class LiteMessage {
    private static final Map<Class<?>, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    protected static <T extends LiteMessage> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    /** The default instance of a message type, loading the type first so that it registers. */
    static LiteMessage defaultInstanceOf(Class<?> type) throws ClassNotFoundException {
        // Initializing the class first runs its static initializers, so a registration made there
        // is in the map before the lookup; a type that never registered gives null.
        Class.forName(type.getName(), true, type.getClassLoader());
        return DEFAULTS.get(type);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends LiteMessage> T parseFrom(T defaultInstance, MessageBytes data, ExtensionRegistry registry) {
        return (T) defaultInstance.getParserForType().parseFrom(data, registry);
    }

    public final Object createBuilder() {
        return dynamicMethod(4, null);
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(6, null);
    }

    protected abstract Object dynamicMethod(int method, LiteMessage other);
}
