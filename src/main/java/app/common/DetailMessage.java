/*
 * Lite protocol message with an int count, an optional DetailInfo submessage and six byte-string
 * fields. Parsing, builders and the parser all route through DEFAULT_INSTANCE, which is registered
 * with LiteMessage when the class loads. dynamicMethod is the switch the runtime calls for
 * builders, instances, the parser and the field schema.
 */
package app.common;

public final class DetailMessage extends LiteMessage implements LiteMessageOrBuilder {
    private static final DetailMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits; only setDetails touches them, setting bit 1.
     */
    private int bitField0_;
    private int count_;
    private DetailInfo details;
    private MessageBytes bytesOne;
    private MessageBytes bytesTwo;
    private MessageBytes bytesThree;
    private MessageBytes bytesFour;
    private MessageBytes bytesFive;
    private MessageBytes bytesSix;

    static {
        DetailMessage defaultInstance = new DetailMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(DetailMessage.class, defaultInstance);
    }

    /**
     * Every byte field starts at MessageBytes.EMPTY, so a newly constructed message's byte getters
     * return EMPTY rather than null.
     */
    public DetailMessage() {
        LiteralMessageBytes empty = MessageBytes.EMPTY;
        this.bytesOne = empty;
        this.bytesTwo = empty;
        this.bytesThree = empty;
        this.bytesFour = empty;
        this.bytesFive = empty;
        this.bytesSix = empty;
    }

    public static DetailMessage parseFrom(MessageBytes data, ExtensionRegistry extension) {
        return LiteMessage.parseFrom(DEFAULT_INSTANCE, data, extension);
    }

    /**
     * Resets count to 0; bitField0_ is left as it is.
     */
    public final void clearCount() {
        this.count_ = 0;
    }

    public static DetailMessageBuilder newBuilder() {
        return (DetailMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getCount() {
        return this.count_;
    }

    /**
     * An unset details field yields the shared DetailInfo default instance instead of null.
     */
    public final DetailInfo getDetails() {
        if (this.details == null) {
            return DetailInfo.getDefaultInstance();
        } else {
            return this.details;
        }
    }

    public final MessageBytes getBytesFive() {
        return this.bytesFive;
    }

    public final MessageBytes getBytesFour() {
        return this.bytesFour;
    }

    public final MessageBytes getBytesOne() {
        return this.bytesOne;
    }

    public final MessageBytes getBytesSix() {
        return this.bytesSix;
    }

    public final MessageBytes getBytesThree() {
        return this.bytesThree;
    }

    public final MessageBytes getBytesTwo() {
        return this.bytesTwo;
    }

    public final void setBytesFive(LiteralMessageBytes bytes) {
        // getClass() throws NullPointerException on a null argument, so this setter never stores
        // null; the same check guards every byte setter.
        bytes.getClass();
        this.bytesFive = bytes;
    }

    public final void setBytesFour(LiteralMessageBytes bytes) {
        bytes.getClass();
        this.bytesFour = bytes;
    }

    public final void setBytesOne(LiteralMessageBytes bytes) {
        bytes.getClass();
        this.bytesOne = bytes;
    }

    public final void setBytesSix(LiteralMessageBytes bytes) {
        bytes.getClass();
        this.bytesSix = bytes;
    }

    public final void setBytesThree(LiteralMessageBytes bytes) {
        bytes.getClass();
        this.bytesThree = bytes;
    }

    public final void setBytesTwo(LiteralMessageBytes bytes) {
        bytes.getClass();
        this.bytesTwo = bytes;
    }

    /**
     * Unlike the byte setters, this one accepts null; the presence bit is set either way, and
     * getDetails then falls back to the default instance.
     */
    public final void setDetails(DetailInfo details) {
        this.details = details;
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage other) {
        int methodOrdinal = EnumOrdinals.ordinalOf(method);
        // Ordinal 0 answers with the byte 1; ordinals 3 to 6 return a fresh message, a builder
        // over DEFAULT_INSTANCE, DEFAULT_INSTANCE itself, and the shared parser.
        if (methodOrdinal == 0) {
            byte initialized = 1;
            return initialized;
        } else if (methodOrdinal != 2) {
            if (methodOrdinal != 6) {
                if (methodOrdinal == 4) {
                    return new DetailMessageBuilder(DEFAULT_INSTANCE);
                } else if (methodOrdinal == 5) {
                    return DEFAULT_INSTANCE;
                } else if (methodOrdinal == 3) {
                    return new DetailMessage();
                } else {
                    throw null;
                }
            } else {
                // Parser is created lazily with double-checked locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    MessageParser created;
                    synchronized (DetailMessage.class) {
                        // Checked again under the lock so that concurrent first callers share one
                        // parser; PARSER is volatile, so threads that skip the lock see the
                        // assignment.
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
            // Nine entries, the presence bits followed by the eight fields in declaration order,
            // are handed with the info string to MessageSchemaInfo.
            Object[] objects = new Object[]{"bitField0_", "count_", "details", "bytesOne", "bytesTwo", "bytesThree", "bytesFour", "bytesFive", "bytesSix"};
            String info = "h 1i 2m 3b 4b 5b 6b 7b 8b";
            return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
        }
    }
}
