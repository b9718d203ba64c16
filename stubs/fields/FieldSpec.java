package fields;

import kotlin.jvm.functions.Function1;

/** kotlinx-datetime's field format structure under the decompiled name: the field it appends (field). */
public final class FieldSpec<T extends Function1<Object, ?>> {
    public final T field;

    public FieldSpec(T field) {
        this.field = field;
    }
}
