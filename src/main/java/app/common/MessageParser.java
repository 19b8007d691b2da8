/*
 * Parser contract that LiteMessage.getParserForType returns and LiteMessage.parseFrom calls.
 */
package app.common;

/** Reads a message from its wire bytes. */
public interface MessageParser {
    LiteMessage parseFrom(MessageBytes data, ExtensionRegistry registry);
}
