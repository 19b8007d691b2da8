/*
 * A message type with no fields: dynamicMethod maps request numbers to answers, and parsing goes
 * through a DefaultInstanceParser over the shared default instance.
 */
package app.common;

/** The config message's settings: a message with no fields of its own. */
public final class ConfigSettings extends LiteMessage implements LiteMessageOrBuilder {
    private static final ConfigSettings DEFAULT_INSTANCE = new ConfigSettings();
    private static final MessageParser PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE);

    static {
        // Runs after both static fields are set, because static initializers run in textual order.
        LiteMessage.registerDefaultInstance(ConfigSettings.class, DEFAULT_INSTANCE);
    }

    public static ConfigSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(int method, LiteMessage other) {
        return switch (EnumOrdinals.ordinalOf(method)) {
            case 0 -> (byte) 1;
            // An empty info string and no field names, so the parser skips every field and returns
            // an empty message.
            case 2 -> new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3 -> new ConfigSettings();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> PARSER;
            default -> throw new UnsupportedOperationException();
        };
    }
}
