/*
 * Parses hand-built wire bytes into ConfigMessage and DetailMessage and checks the results. Known
 * fields are read, unknown ones skipped, and present submessages differ from the default instance.
 * Values set through builders keep their identity, and truncated input must fail with
 * IllegalArgumentException.
 */
package app.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class MessagesTest {
    private static final ExtensionRegistry REGISTRY = new ExtensionRegistry();

    private static MessageBytes bytes(int... values) {
        byte[] b = new byte[values.length];
        // Values are given as ints so that bytes above 0x7F can be written; the cast keeps the low
        // eight bits.
        for (int i = 0; i < b.length; i++) b[i] = (byte) values[i];
        return MessageBytes.from(b);
    }

    @Test
    public void configParsesVersionAndSettingsSkippingUnknownFields() {
        ConfigMessage m = ConfigMessage.parseFrom(bytes(
                0x38, 0x96, 0x01,                   // 7: varint 150, unknown
                0x10, 0xAC, 0x02,                   // 2: version 300
                0x25, 1, 2, 3, 4,                   // 4: fixed32, unknown
                0x0A, 0x02, 0x18, 0x05,             // 1: settings holding an unknown field
                0x29, 1, 2, 3, 4, 5, 6, 7, 8,       // 5: fixed64, unknown
                0x32, 0x01, 0x00), REGISTRY);       // 6: bytes, unknown
        assertEquals(300, m.getVersion());
        ConfigSettings settings = m.getSettings();
        // A settings field that is present yields its own instance, even though it holds only an
        // unknown field.
        assertNotSame(ConfigSettings.getDefaultInstance(), settings);
        assertSame(settings, ConfigMessage.newBuilder().setSettings(settings).build().getSettings());
        assertSame(ConfigMessage.parser(), ConfigMessage.parser());
        // With empty input settings is absent, and the getter falls back to the shared default
        // instance.
        assertSame(ConfigSettings.getDefaultInstance(), ConfigMessage.parseFrom(MessageBytes.EMPTY, REGISTRY).getSettings());
    }

    @Test
    public void detailParsesCountDetailsAndBytes() {
        DetailMessage m = DetailMessage.parseFrom(bytes(0x08, 0x07, 0x12, 0x00, 0x1A, 0x01, 'a', 0x22, 0x01, 'b',
                0x2A, 0x01, 'c', 0x32, 0x01, 'd', 0x3A, 0x01, 'e', 0x42, 0x01, 'f'), REGISTRY);
        assertEquals(7, m.getCount());
        // The details field is present in the input, so getDetails does not return the default
        // instance.
        assertNotSame(DetailInfo.getDefaultInstance(), m.getDetails());
        MessageBytes[] got = {m.getBytesOne(), m.getBytesTwo(), m.getBytesThree(), m.getBytesFour(), m.getBytesFive(), m.getBytesSix()};
        for (int i = 0; i < 6; i++) assertArrayEquals(new byte[] {(byte) ('a' + i)}, got[i].toByteArray());
        m.clearCount();
        assertEquals(0, m.getCount());

        DetailMessage fresh = new DetailMessage();
        // An unset bytes field returns the shared EMPTY instance itself.
        assertSame(MessageBytes.EMPTY, fresh.getBytesSix());
        LiteralMessageBytes b = MessageBytes.from(new byte[] {9});
        assertSame(b, DetailMessage.newBuilder().setBytesThree(b).build().getBytesThree());
    }

    @Test
    public void encodersLoadTheirDescriptors() {
        // Reading each INSTANCE forces its class to load, so the test fails if static setup
        // throws.
        assertNotNull(ConfigEncoder.INSTANCE);
        assertNotNull(ProtoFieldTypeRegistrar.INSTANCE);
        assertNotNull(ProtoTagTypeRegistrar.INSTANCE);
    }

    @Test
    public void truncatedFieldFailsToParse() {
        int[][] cases = {{0x10}, {0x10, 0x80}, {0x0A, 0x05, 0x00}, {0x25, 1, 2}};
        for (int[] c : cases) {
            try {
                ConfigMessage.parseFrom(bytes(c), REGISTRY);
                // fail throws an AssertionError, which this catch does not take, so any case that
                // parses fails the test.
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
