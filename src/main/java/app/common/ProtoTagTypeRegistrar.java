/*
 * Singleton ValueEncoder for TagMessage values. Its class initializer builds ProtoTag annotation
 * maps for tags 1 to 4 and passes them to DescriptorFactory.create.
 */
package app.common;

public final class ProtoTagTypeRegistrar implements ValueEncoder {
    public static final ProtoTagTypeRegistrar INSTANCE = new ProtoTagTypeRegistrar();

    static {
        // Builds the descriptor for tags 1 to 4; the result is not kept
        DescriptorFactory.create(TagAnnotationMaps.put(ProtoTag.class, TagSequence.withTag(TagAnnotationMaps.put(ProtoTag.class, TagSequence.withTag(TagAnnotationMaps.put(ProtoTag.class, TagSequence.withTag(TagAnnotationMaps.put(ProtoTag.class, new ProtoTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        TagMessage message = ((TagMessage)value);
        EncoderContext encoderContext = ((EncoderContext)context);
        throw null;
    }
}
