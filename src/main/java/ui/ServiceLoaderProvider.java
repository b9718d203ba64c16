/*
 * Factory chosen by kind. Kind 0 returns the typography local's default value; any other kind
 * builds a polymorphic serializer for PolymorphicType with no annotations.
 */
package ui;

import java.lang.annotation.Annotation;

public final class ServiceLoaderProvider implements functions.Action {
    public final int kind;

    public ServiceLoaderProvider(int i) {
        this.kind = i;
    }

    @Override // functions.Action
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TypographyLocals.defaultValue;
            default:
                return new serialization.PolymorphicSerializer(intrinsics.ClassRefs.classOf(types.PolymorphicType.class), new Annotation[0]);
        }
    }
}
