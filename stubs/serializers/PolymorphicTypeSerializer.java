// Stand-in for kotlinx.serialization.SealedClassSerializer under the name the decompiled code gives
// it: the served class keeps what its descriptor lambdas read (the base class's annotations and the
// subclass serializers) private, so the fields licenses.HandwritingCallback (kind 1) and
// lambdas.ValueDescriptorLambda read stand here; the descriptors are built by the served library.
package serializers;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class PolymorphicTypeSerializer {
    public final KClass<?> baseClass;
    public final List<Annotation> annotations;
    public final Map<String, KSerializer<?>> serialName2Serializer;

    public PolymorphicTypeSerializer(KClass<?> baseClass, List<Annotation> annotations,
            Map<String, KSerializer<?>> serialName2Serializer) {
        this.baseClass = baseClass;
        this.annotations = annotations;
        this.serialName2Serializer = serialName2Serializer;
    }
}
