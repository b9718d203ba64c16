package oh;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The descriptor builder of kotlinx.serialization's SealedClassSerializer, which R8 merged under this
 * name (kind 1): it fills a sealed class's descriptor with the elements ("type" and "value") and the
 * annotations of the serializer's own descriptor, which the library builds.
 */
public final class g_2 implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        SerialDescriptor sealed = ((SealedClassSerializer<?>) target).getDescriptor();
        for (int i = 0; i < sealed.getElementsCount(); i++) {
            builder.element(sealed.getElementName(i), sealed.getElementDescriptor(i),
                    sealed.getElementAnnotations(i), sealed.isElementOptional(i));
        }
        builder.setAnnotations(sealed.getAnnotations());
        return Unit.INSTANCE;
    }
}
