package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

/** Stand-in: kotlinx-serialization's descriptor hash (hashCodeImpl) under the decompiled name. */
public final class DescriptorFunctions {
    private DescriptorFunctions() {}

    public static int describe(SerialDescriptor descriptor, SerialDescriptor[] typeParameters) {
        return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParameters);
    }
}
