/*
 * A fluent builder over one DetailMessage: each setter forwards to the message's own setter and
 * returns this, so calls chain in any order.
 */
package app.common;

/** Builds a DetailMessage through the message's own setters. */
public final class DetailMessageBuilder implements LiteMessageOrBuilder {
    private final DetailMessage message;

    DetailMessageBuilder(DetailMessage defaultInstance) {
        // Method 3 is the new-instance case in the messages shown here, such as DetailInfo.
        this.message = (DetailMessage) defaultInstance.dynamicMethod(3, null);
    }

    public DetailMessageBuilder clearCount() {
        message.clearCount();
        return this;
    }

    public DetailMessageBuilder setDetails(DetailInfo value) {
        message.setDetails(value);
        return this;
    }

    public DetailMessageBuilder setBytesOne(LiteralMessageBytes value) {
        message.setBytesOne(value);
        return this;
    }

    public DetailMessageBuilder setBytesTwo(LiteralMessageBytes value) {
        message.setBytesTwo(value);
        return this;
    }

    public DetailMessageBuilder setBytesThree(LiteralMessageBytes value) {
        message.setBytesThree(value);
        return this;
    }

    public DetailMessageBuilder setBytesFour(LiteralMessageBytes value) {
        message.setBytesFour(value);
        return this;
    }

    public DetailMessageBuilder setBytesFive(LiteralMessageBytes value) {
        message.setBytesFive(value);
        return this;
    }

    public DetailMessageBuilder setBytesSix(LiteralMessageBytes value) {
        message.setBytesSix(value);
        return this;
    }

    public DetailMessage build() {
        // No copy is made: build returns the instance the setters changed, and later setter calls
        // keep changing it.
        return message;
    }
}
