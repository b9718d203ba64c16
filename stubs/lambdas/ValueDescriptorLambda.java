// Stand-in for kotlinx.serialization's descriptor-building lambdas under the name the decompiled
// code gives them, by kind. 1 adds an element for each subclass of a sealed serializer (the
// "value" descriptor of licenses.HandwritingCallback, kind 1), through the served builder.
package lambdas;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import serializers.PolymorphicTypeSerializer;

public final class ValueDescriptorLambda implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public final int kind;
    public final Object target;

    public ValueDescriptorLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        if (kind != 1) {
            throw new IllegalStateException("No descriptor lambda of kind " + kind);
        }
        PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
        for (Map.Entry<String, KSerializer<?>> entry : serializer.serialName2Serializer.entrySet()) {
            builder.element(entry.getKey(), entry.getValue().getDescriptor(), CollectionsKt.emptyList(), false);
        }
        return Unit.INSTANCE;
    }
}
