package rv;

import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.UtcOffsetFormat;

/**
 * kotlinx-datetime's UtcOffsetFormat under the R8 name the code gives it: holds the served
 * library's format (a). Its builder (a_2) keeps the steps appended to it, which l5.h_2.d builds
 * into the served library's format, as the library's own builder is internal to it.
 */
public final class s0_2 {
    public final UtcOffsetFormat a;

    public s0_2(UtcOffsetFormat format) {
        this.a = format;
    }

    public static final class a_2 {
        public final kh_2 structure;
        public final List<Function1<Object, ?>> steps = new ArrayList<>();

        public a_2(kh_2 structure) {
            this.structure = structure;
        }
    }
}
