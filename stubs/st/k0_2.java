package st;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * kotlinx.serialization's serializer lookup under its R8 name: a(json, type) is the type's codec in
 * the app's JSON configuration, whose c decodes a JSON tree. It hands on to Moshi, which the app reads
 * its stored state with.
 */
public final class k0_2 {
    private k0_2() {}

    public static Codec a(Moshi json, KClass<?> type) {
        return new Codec(json.adapter(JvmClassMappingKt.getJavaClass(type)));
    }

    public static final class Codec {
        public final JsonAdapter<?> adapter;

        Codec(JsonAdapter<?> adapter) {
            this.adapter = adapter;
        }

        public Object c(tw.i_2 element) {
            return adapter.fromJsonValue(element.a);
        }
    }
}
