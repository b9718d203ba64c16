/*
 * Reads the bundled embedded_lib_licenses.json asset into a list of maps with string keys, using a
 * Moshi-backed adapter. Each map becomes a Library holding one License, and each Library is handed
 * to the callback. LoadLibsCoroutine calls this with a kind 0 HandwritingCallback, so these
 * entries join the list of libraries found at runtime. Entries are handled one at a time, and an
 * entry that fails is skipped without stopping the rest.
 */
package licenses;

import android.content.Context;

import utils.MoshiProvider;

import immutable.CompactList;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentSet;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.JsonAdapters;
import json.JsonTypeAdapter;

import jsonstream.JsonStreamReader;

import jvmsupport.TypeFactory;

import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.entity.Library;

import okio.Okio;

import typeinfo.TypeProjection;

public final class LicenseLoader {

    public static final LicenseLoader INSTANCE = new LicenseLoader();

    /**
     * Adapter for the whole asset: a JSON array whose elements decode as maps from String to any
     * value.
     */
    public static final JsonTypeAdapter<List<Map<String, Object>>> licensesJsonAdapter =
            JsonAdapters.adapterFor(MoshiProvider.moshi,
                    TypeFactory.listTypeOf(TypeProjection.Companion.invariant(
                            TypeFactory.parameterizedTypeOf(Map.class,
                                    TypeProjection.Companion.invariant(TypeFactory.typeOf(String.class)),
                                    TypeProjection.Companion.invariant(TypeFactory.typeOf(Object.class))))));

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadEmbeddedLicenses(Context context, HandwritingCallback iconCallback) throws IOException {
        List<Map<String, Object>> licensesJson;
        // try-with-resources closes the reader, and with it the asset stream, even when parsing
        // throws. An IOException from opening or reading the asset leaves the method instead of
        // being caught here.
        try (JsonStreamReader inputStream = new JsonStreamReader(Okio.buffer(Okio.source(context.getAssets().open("embedded_lib_licenses.json"))))) {
            licensesJson = licensesJsonAdapter.fromJson(inputStream);
        }
        // A null result from the adapter is treated as no entries, so the callback is never
        // called.
        if (licensesJson == null) return;

        for (var libraryJson : licensesJson) {
            try {
                // lib_license and lib_name are required. A missing value throws, and the catch
                // below skips that entry. The URL and content default to an empty string when
                // absent.
                var licenseName = (String) Objects.requireNonNull(libraryJson.get("lib_license"));
                var licenseUrl =
                        Objects.requireNonNullElse((String) libraryJson.get("lib_license_url"), "");
                var licenseContent =
                        Objects.requireNonNullElse((String) libraryJson.get("lib_license_content"), "");
                // The current time in milliseconds, as a string, is the license's last constructor
                // argument. A second timestamp taken later becomes the library's first argument.
                String currentTimeMillis = String.valueOf(System.currentTimeMillis());
                var license =
                        new License(
                                licenseName, licenseUrl, null, null, licenseContent, currentTimeMillis);

                var libName = (String) Objects.requireNonNull(libraryJson.get("lib_name"));
                PersistentSet emptySet = ExtensionsKt.persistentSetOf();
                Collection collection = Arrays.asList(new License[] {license});
                PersistentSet licenses;
                // The collection always holds exactly one license here, so the builder path runs
                // and the set contains just that license.
                if (collection.isEmpty()) {
                    licenses = emptySet;
                } else {
                    PersistentSet.Builder builder = emptySet.builder();
                    builder.addAll(collection);
                    licenses = builder.build();
                }
                var stickerItem =
                        new Library(
                                String.valueOf(System.currentTimeMillis()),
                                null,
                                libName,
                                null,
                                null,
                                CompactList.EMPTY,
                                null,
                                null,
                                licenses,
                                emptySet,
                                null);
                // The catch covers casts, missing required keys and any failure inside the
                // callback, so one bad entry never stops the loop.
                iconCallback.invoke(stickerItem);
            } catch (Throwable ignored) {

            }
        }
    }
}
