/*
 * Fills a fresh ConfigMessage and hands it back from build.
 */
package app.common;

/** Builds a ConfigMessage through the message's own setters. */
public final class ConfigMessageBuilder implements LiteMessageOrBuilder {
    private final ConfigMessage message;

    ConfigMessageBuilder(ConfigMessage defaultInstance) {
        // Method 3 is the new-instance case, as in ConfigSettings.
        this.message = (ConfigMessage) defaultInstance.dynamicMethod(3, null);
    }

    public ConfigMessageBuilder setSettings(ConfigSettings value) {
        message.setSettings(value);
        return this;
    }

    public ConfigMessage build() {
        // Returns the same instance each time, so setters called after build also change messages
        // already handed out.
        return message;
    }
}
