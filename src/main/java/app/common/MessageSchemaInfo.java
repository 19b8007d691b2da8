/*
 * Holds a message's default instance with its schema string and field-name objects; the fields are
 * package-visible for the parser that reads them.
 */
package app.common;

/**
 * A message's schema: {@code objects} are its field names in declaration order; {@code info} has a
 * token per object, as {@link DefaultInstanceParser} reads them.
 */
public final class MessageSchemaInfo {
    final LiteMessage defaultInstance;
    final String info;
    final Object[] objects;

    public MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
