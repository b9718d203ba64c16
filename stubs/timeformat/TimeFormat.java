package timeformat;

import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.LocalTimeFormat;

/**
 * kotlinx-datetime's LocalTimeFormat under the name the decompiled code gives it: holds the served
 * library's format (a). Its builder keeps the steps added to it, which util.FormatFactory builds
 * into the served library's format, as the library's own builder is internal to it.
 */
public final class TimeFormat {
    public final LocalTimeFormat a;

    public TimeFormat(LocalTimeFormat format) {
        this.a = format;
    }

    public static final class Builder {
        public final kh_2 structure;
        public final List<Function1<Object, ?>> steps = new ArrayList<>();

        public Builder(kh_2 structure) {
            this.structure = structure;
        }

        /** Appends a field (fields.FieldSpec) to the format. */
        public void add(fields.FieldSpec<?> field) {
            steps.add(field.field);
        }
    }
}
