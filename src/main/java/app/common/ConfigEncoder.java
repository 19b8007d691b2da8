/*
 * Singleton FieldObjectEncoder for ConfigRecord values; when the class loads, the static block
 * builds a field descriptor annotated with ProtoFieldTag number 1.
 */
package app.common;

public final class ConfigEncoder implements FieldObjectEncoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        FieldDescriptors.create(SingletonMaps.of(ProtoFieldTag.class, new ProtoFieldTagValue(1)));
    }

    @Override
    public final void encode(Object data, Object encoder) {
        ConfigRecord config = (ConfigRecord)data;
        EncoderContext output = (EncoderContext)encoder;
        throw null;
    }
}
