/*
 * Converts TilePillModel to and from a JSON object with seven optional keys, reading each key into
 * a local and recording its presence in a bit mask. When all seven keys appear, fromJson calls the
 * plain constructor. Otherwise it calls the Kotlin defaults constructor, which it finds by
 * reflection once and caches, and passes the mask so that absent properties take their defaults.
 * toJson writes all seven keys in options order. Every failure in fromJson, reflective ones
 * included, leaves unwrapped through sneakyThrow.
 */
package com.ixtebex.vellabex;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class TilePillModelJsonAdapter extends JsonAdapter<TilePillModel> {
    public final JsonAdapter<List<String>> listAdapter;
    /**
     * volatile, so a constructor stored by one thread is seen by the others; concurrent first
     * calls may each perform the lookup.
     */
    public volatile Constructor<TilePillModel> constructorCache;
    public final JsonAdapter<String> stringAdapter;
    /**
     * The index order here fixes the case numbers and mask bits in fromJson. dk_clickurl and impurl both
     * go through listAdapter.
     */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "label", "next_token", "dk_clickurl", "impurl", "color", "bg_color", "selected_color");

    public TilePillModelJsonAdapter(Moshi factory) {
        factory.getClass();
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = java.util.Collections.emptySet();
        // One string adapter serves label, next_token, color, bg_color and selected_color.
        this.stringAdapter = factory.adapter(String.class, noAnnotations, "label");
        this.listAdapter =
                factory.adapter(Types.newParameterizedType(List.class, String.class), noAnnotations, "_clickTrackingUrls");
    }

    @Override
    public TilePillModel fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // Bit n stands for the key at index n of options; every bit starts set and is cleared
            // once its key is read. A key present with a null value still clears its bit, so that
            // property gets null rather than its default.
            int i = -1;
            String label = null;
            String nextToken = null;
            List<String> clickTrackingUrls = null;
            List<String> impressionUrls = null;
            String color = null;
            String bgColor = null;
            String selectedColor = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped together with their values, so extra fields in
                        // the payload do not fail the read.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        label = this.stringAdapter.fromJson(reader);
                        i &= -2;
                        break;
                    case 1:
                        nextToken = this.stringAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        clickTrackingUrls = this.listAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        impressionUrls = this.listAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        color = this.stringAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        bgColor = this.stringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                    case 6:
                        selectedColor = this.stringAdapter.fromJson(reader);
                        i &= -65;
                        break;
                }
            }
            reader.endObject();
            // Example: all seven keys give -1 & ~127 = -128. With only label and next_token
            // present, i is -4, bits 2 to 6 stay set, and the reflective path runs.
            if (i == -128) {
                return new TilePillModel(
                        label, nextToken, clickTrackingUrls, impressionUrls, color, bgColor, selectedColor);
            }
            Constructor<TilePillModel> constructor = this.constructorCache;
            if (constructor == null) {
                // Kotlin's synthetic defaults constructor takes the seven properties, then the
                // mask, then a DefaultConstructorMarker passed as null; a set bit means that
                // parameter's default is used.
                constructor =
                        TilePillModel.class.getDeclaredConstructor(
                                String.class,
                                String.class,
                                List.class,
                                List.class,
                                String.class,
                                String.class,
                                String.class,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
                constructor.getClass();
            }
            TilePillModel result =
                    constructor.newInstance(
                            label,
                            nextToken,
                            clickTrackingUrls,
                            impressionUrls,
                            color,
                            bgColor,
                            selectedColor,
                            i,
                            null);
            result.getClass();
            return result;
        } catch (Throwable throwable) {
            // fromJson declares no checked exceptions, so IOExceptions from the reader and
            // reflection exceptions are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TilePillModel tilePillModel) throws java.io.IOException {
        writer.getClass();
        // Null is not written as JSON null; it goes to Preconditions.fail, whose message points
        // the caller to nullSafe().
        if (tilePillModel != null) {
            writer.beginObject();
            // Keys follow options order, with properties mapped as color from textColor, bg_color
            // from backgroundColor and selected_color from selectedBackgroundColor.
            writer.name("label");
            this.stringAdapter.toJson(writer, tilePillModel.label);
            writer.name("next_token");
            this.stringAdapter.toJson(writer, tilePillModel.nextToken);
            writer.name("dk_clickurl");
            this.listAdapter.toJson(writer, tilePillModel.clickTrackingUrls);
            writer.name("impurl");
            this.listAdapter.toJson(writer, tilePillModel.impressionUrls);
            writer.name("color");
            this.stringAdapter.toJson(writer, tilePillModel.textColor);
            writer.name("bg_color");
            this.stringAdapter.toJson(writer, tilePillModel.backgroundColor);
            writer.name("selected_color");
            this.stringAdapter.toJson(writer, tilePillModel.selectedBackgroundColor);
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return b4_2.c(35, "GeneratedJsonAdapter(TilePillModel)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
