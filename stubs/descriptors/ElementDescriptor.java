package descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Stand-in: kotlinx-serialization's PluginGeneratedSerialDescriptor under the name the decompiled
 * code gives it, with its type-parameter descriptors as the field {@code elements}.
 */
public class ElementDescriptor extends PluginGeneratedSerialDescriptor {
    public final SerialDescriptor[] elements;

    public ElementDescriptor(String serialName, GeneratedSerializer<?> serializer, int elementsCount) {
        super(serialName, serializer, elementsCount);
        this.elements = getTypeParameterDescriptors$kotlinx_serialization_core();
    }
}
