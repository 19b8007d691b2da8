/*
 * Lite protocol message holding an optional ConfigSettings submessage and an int version. The
 * static block registers DEFAULT_INSTANCE with LiteMessage when the class loads. Parsing, builders
 * and the parser all route through that instance. dynamicMethod is the single switch the runtime
 * calls to get builders, new instances, the parser or the field schema.
 */
package app.common;

public final class ConfigMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits; bit 1 is set by setSettings.
     */
    private int bitField0_;
    private ConfigSettings settings;
    private int version_;

    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static ConfigMessage parseFrom(MessageBytes data, ExtensionRegistry extension) {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, data, extension);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getVersion() {
        return this.version_;
    }

    /**
     * Never returns null: an unset settings field yields the shared ConfigSettings default
     * instance.
     */
    public final ConfigSettings getSettings() {
        if (this.settings == null) {
            return ConfigSettings.getDefaultInstance();
        }
        return this.settings;
    }

    /**
     * Passing null still sets the presence bit, and getSettings then returns the default instance.
     */
    public final void setSettings(ConfigSettings value) {
        this.settings = value;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        int methodOrdinal = EnumOrdinals.ordinalOf(method);
        // Ordinal 0 returns the byte 1, boxed to Byte; ordinals 3, 4, 5 and 6 return a new
        // message, a builder, DEFAULT_INSTANCE and the parser.
        if (methodOrdinal == 0) {
            byte initialized = 1;

            return initialized;
        } else if (methodOrdinal != 2) {
            if (methodOrdinal != 6) {
                if (methodOrdinal == 4) {
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                } else if (methodOrdinal == 5) {
                    return DEFAULT_INSTANCE;
                } else if (methodOrdinal == 3) {
                    return new ConfigMessage();
                } else {
                    throw null;
                }
            } else {
                // Parser is created lazily with double-checked locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (ConfigMessage.class) {
                        // Re-reading PARSER under the class lock lets a thread that lost the race
                        // reuse the first parser instead of creating a second; the volatile field
                        // publishes it.
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }

                    return created;
                }

                return parser;
            }
        } else {
            Object[] objects = new Object[]{"bitField0_", "settings", "version_"};
            String info = "h 1m 2i";
            return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
        }
    }
}
