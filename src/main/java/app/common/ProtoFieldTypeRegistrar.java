/*
 * Singleton ValueEncoder for FieldMessage values. Its class initializer builds ProtoField
 * annotation maps for tags 1 to 4 and passes them to DescriptorFactory.create.
 */
package app.common;

public final class ProtoFieldTypeRegistrar implements ValueEncoder {
    public static final ProtoFieldTypeRegistrar INSTANCE = new ProtoFieldTypeRegistrar();

    static {
        // Builds the descriptor for tags 1 to 4; the result is not kept
        DescriptorFactory.create(FieldAnnotationMaps.put(ProtoField.class, FieldAnnotationMaps.withTag(FieldAnnotationMaps.put(ProtoField.class, FieldAnnotationMaps.withTag(FieldAnnotationMaps.put(ProtoField.class, FieldAnnotationMaps.withTag(FieldAnnotationMaps.put(ProtoField.class, new ProtoFieldValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        FieldMessage message = ((FieldMessage)value);
        EncoderContext encoderContext = ((EncoderContext)context);
        throw null;
    }
}
