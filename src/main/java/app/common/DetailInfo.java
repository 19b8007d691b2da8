/*
 * A message type with no fields whose dynamicMethod answers numbered requests: 0 yields 1, 3 a new
 * instance, 5 the shared default instance, and 6 its parser.
 */
package app.common;

/** The detail message's details: a message with no fields of its own. */
public final class DetailInfo extends LiteMessage implements LiteMessageOrBuilder {
    private static final DetailInfo DEFAULT_INSTANCE = new DetailInfo();
    private static final MessageParser PARSER = new DefaultInstanceParser(DEFAULT_INSTANCE);

    static {
        // Registers the default instance with LiteMessage once, when the class initializes.
        LiteMessage.registerDefaultInstance(DetailInfo.class, DEFAULT_INSTANCE);
    }

    public static DetailInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(int method, LiteMessage other) {
        return switch (EnumOrdinals.ordinalOf(method)) {
            case 0 -> (byte) 1;
            // No field names, so the parser reads past every field and sets nothing.
            case 2 -> new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3 -> new DetailInfo();
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> PARSER;
            default -> throw new UnsupportedOperationException();
        };
    }
}
