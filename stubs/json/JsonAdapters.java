// Stand-in for Moshi's Moshi.adapter(KType) extension under the name the decompiled code gives it.
package json;

import com.squareup.moshi.Moshi;
import com.squareup.moshi._MoshiKotlinExtensionsKt;

import kotlin.reflect.KType;

public final class JsonAdapters {
    private JsonAdapters() {}

    public static <T> JsonTypeAdapter<T> adapterFor(Moshi moshi, KType type) {
        return new JsonTypeAdapter<>(_MoshiKotlinExtensionsKt.adapter(moshi, type));
    }
}
