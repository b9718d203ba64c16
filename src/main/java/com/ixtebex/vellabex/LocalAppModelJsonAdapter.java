package com.ixtebex.vellabex;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

/**
 * Maps LocalAppModel to and from JSON by the snake_case names of its properties. app_count may be
 * absent (0); the other keys are required.
 */
public final class LocalAppModelJsonAdapter extends JsonAdapter<LocalAppModel> {
    public volatile Constructor<LocalAppModel> constructorCache;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /** A name's index here is its case number in fromJson and its bit in the missing-field mask. */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "app_label",
                    "app_comp",
                    "icon",
                    "last_time_used",
                    "rank",
                    "app_count",
                    "exact_match");

    public LocalAppModelJsonAdapter(Moshi factory) {
        factory.getClass();
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = java.util.Collections.emptySet();
        this.stringAdapter = factory.adapter(String.class, noAnnotations, "appLabel");
        this.longAdapter = factory.adapter(Long.TYPE, noAnnotations, "lastTimeUsed");
        this.intAdapter = factory.adapter(Integer.TYPE, noAnnotations, "rank");
        this.booleanAdapter = factory.adapter(Boolean.TYPE, noAnnotations, "exactMatch");
    }

    @Override
    public LocalAppModel fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // Bit n is cleared when key n is read, for the keys that have a default.
            int i = -1;
            String appLabel = null;
            String appComp = null;
            String icon = null;
            Long lastTimeUsed = null;
            Integer rank = null;
            Integer appCount = 0;
            Boolean exactMatch = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        appLabel = this.stringAdapter.fromJson(reader);
                        if (appLabel == null) {
                            throw Util.unexpectedNull("appLabel", "app_label", reader);
                        }
                        break;
                    case 1:
                        appComp = this.stringAdapter.fromJson(reader);
                        if (appComp == null) {
                            throw Util.unexpectedNull("appComp", "app_comp", reader);
                        }
                        break;
                    case 2:
                        icon = this.stringAdapter.fromJson(reader);
                        if (icon == null) {
                            throw Util.unexpectedNull("icon", "icon", reader);
                        }
                        break;
                    case 3:
                        lastTimeUsed = this.longAdapter.fromJson(reader);
                        if (lastTimeUsed == null) {
                            throw Util.unexpectedNull("lastTimeUsed", "last_time_used", reader);
                        }
                        break;
                    case 4:
                        rank = this.intAdapter.fromJson(reader);
                        if (rank == null) {
                            throw Util.unexpectedNull("rank", "rank", reader);
                        }
                        break;
                    case 5:
                        appCount = this.intAdapter.fromJson(reader);
                        if (appCount == null) {
                            throw Util.unexpectedNull("appCount", "app_count", reader);
                        }
                        i &= -33;
                        break;
                    case 6:
                        exactMatch = this.booleanAdapter.fromJson(reader);
                        if (exactMatch == null) {
                            throw Util.unexpectedNull("exactMatch", "exact_match", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            if (appLabel == null) {
                throw Util.missingProperty("appLabel", "app_label", reader);
            }
            if (appComp == null) {
                throw Util.missingProperty("appComp", "app_comp", reader);
            }
            if (icon == null) {
                throw Util.missingProperty("icon", "icon", reader);
            }
            if (lastTimeUsed == null) {
                throw Util.missingProperty("lastTimeUsed", "last_time_used", reader);
            }
            if (rank == null) {
                throw Util.missingProperty("rank", "rank", reader);
            }
            if (exactMatch == null) {
                throw Util.missingProperty("exactMatch", "exact_match", reader);
            }
            if (i == -33) {
                return new LocalAppModel(
                        appLabel,
                        appComp,
                        icon,
                        lastTimeUsed,
                        rank,
                        appCount,
                        exactMatch);
            }
            Constructor<LocalAppModel> constructor = this.constructorCache;
            if (constructor == null) {
                constructor =
                        LocalAppModel.class.getDeclaredConstructor(
                                String.class,
                                String.class,
                                String.class,
                                Long.TYPE,
                                Integer.TYPE,
                                Integer.TYPE,
                                Boolean.TYPE,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            LocalAppModel result =
                    constructor.newInstance(
                            appLabel,
                            appComp,
                            icon,
                            lastTimeUsed,
                            rank,
                            appCount,
                            exactMatch,
                            i,
                            null);
            result.getClass();
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, LocalAppModel value) throws java.io.IOException {
        writer.getClass();
        if (value != null) {
            writer.beginObject();
            writer.name("app_label");
            this.stringAdapter.toJson(writer, value.getAppLabel());
            writer.name("app_comp");
            this.stringAdapter.toJson(writer, value.getAppComp());
            writer.name("icon");
            this.stringAdapter.toJson(writer, value.getIcon());
            writer.name("last_time_used");
            this.longAdapter.toJson(writer, value.getLastTimeUsed());
            writer.name("rank");
            this.intAdapter.toJson(writer, value.getRank());
            writer.name("app_count");
            this.intAdapter.toJson(writer, value.getAppCount());
            writer.name("exact_match");
            this.booleanAdapter.toJson(writer, value.getExactMatch());
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return b4_2.c(35, "GeneratedJsonAdapter(LocalAppModel)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
