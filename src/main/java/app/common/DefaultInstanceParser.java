/*
 * Decodes protobuf bytes by reflection: parse reads key and value pairs until the buffer is empty
 * and matches each key against the schema that the default instance returns for method 2. A
 * matched value is written straight into a declared field of a fresh instance, and a message field
 * recurses with a new parser for that field's type.
 */
package app.common;

import java.lang.reflect.Field;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Parses protobuf wire format into a new instance of the default instance's message. The schema's
 * info has a token per field name: "h" for the has-bits field, else the field number and its kind,
 * i (int32 varint), m (message, sets the next has-bit) or b (bytes). Unknown fields are skipped.
 */
public final class DefaultInstanceParser implements MessageParser {
    private final LiteMessage defaultInstance;

    public DefaultInstanceParser(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public LiteMessage parseFrom(MessageBytes data, ExtensionRegistry registry) {
        try {
            return parse(ByteBuffer.wrap(data.toByteArray()));
        } catch (BufferUnderflowException e) {
            throw new IllegalArgumentException("Truncated message", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private LiteMessage parse(ByteBuffer in) throws ReflectiveOperationException {
        LiteMessage message = (LiteMessage) defaultInstance.dynamicMethod(3, null);
        MessageSchemaInfo schema = (MessageSchemaInfo) defaultInstance.dynamicMethod(2, null);
        // The tokens pair by index with schema.objects, which holds the field names.
        String[] tokens = schema.info.split(" ");
        // Fixed64 and fixed32 values are little-endian on the wire.
        in.order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            long key = varint(in);
            // The value is read whatever field it belongs to, which is how unmatched fields get
            // skipped.
            Object value = read(in, (int) key & 7);
            Field hasBits = null;
            // bit is the has-bit of the next 'm' field: with tokens "h 1m 2i 3m", field 3 gets bit
            // 2.
            int bit = 1;
            for (int i = 0; i < schema.objects.length; i++) {
                Field field = message.getClass().getDeclaredField((String) schema.objects[i]);
                field.setAccessible(true);
                String token = tokens[i];
                char kind = token.charAt(token.length() - 1);
                // The 'h' token must come before any 'm' token, because a matched message field
                // reads hasBits.
                if (kind == 'h') {
                    hasBits = field;
                } else if (Integer.parseInt(token.substring(0, token.length() - 1)) == key >>> 3
                        && (key & 7) == (kind == 'i' ? 0 : 2)) {
                    if (kind == 'i') {
                        // Keeps only the low 32 bits of the varint.
                        field.setInt(message, ((Long) value).intValue());
                    } else if (kind == 'b') {
                        field.set(message, new LiteralMessageBytes((byte[]) value));
                    } else {
                        LiteMessage nested = LiteMessage.defaultInstanceOf(field.getType());
                        field.set(message, new DefaultInstanceParser(nested).parse(ByteBuffer.wrap((byte[]) value)));
                        hasBits.setInt(message, hasBits.getInt(message) | bit);
                    }
                    break;
                }
                if (kind == 'm') {
                    bit <<= 1;
                }
            }
        }
        return message;
    }

    private static Object read(ByteBuffer in, int wireType) {
        return switch (wireType) {
            case 0 -> varint(in);
            case 1 -> in.getLong();
            case 2 -> {
                byte[] bytes = new byte[(int) varint(in)];
                in.get(bytes);
                yield bytes;
            }
            case 5 -> in.getInt();
            default -> throw new IllegalArgumentException("Unsupported wire type " + wireType);
        };
    }

    private static long varint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            // A non-negative byte has its high bit clear and ends the varint, so 0x96 0x01 gives
            // 0x16 + (1 << 7) = 150.
            if (b >= 0) {
                return value;
            }
        }
    }
}
