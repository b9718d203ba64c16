/*
 * Converts TilePillStyle to and from a JSON object of six optional color strings, all handled by
 * one string adapter. fromJson records in a bit mask which of the six keys appeared. When all of
 * them appear, it calls the plain constructor; otherwise it calls the reflective Kotlin defaults
 * constructor, which uses the mask to fill in defaults for the absent colors. toJson writes every
 * key back in the order of options, so each key it writes is one that fromJson reads.
 */
package com.ixtebex.vellabex;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class TilePillStyleJsonAdapter extends JsonAdapter<TilePillStyle> {
    /**
     * Filled on the first object that lacks a key and reused afterwards; volatile makes the cached
     * value visible across threads.
     */
    public volatile Constructor<TilePillStyle> constructorCache;
    public final JsonAdapter<String> stringAdapter;

    /**
     * Each name's index is its case number in fromJson and its bit in the mask.
     */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "color",
                    "bg_color",
                    "selected_color",
                    "outline_color",
                    "selected_outline_color",
                    "close_color");

    public TilePillStyleJsonAdapter(Moshi factory) {
        factory.getClass();
        // The one string adapter looked up here reads and writes all six keys.
        this.stringAdapter = factory.adapter(String.class, java.util.Collections.emptySet(), "color");
    }

    @Override
    public TilePillStyle fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // All bits start set, and reading the key at index n clears bit n. This happens even
            // when the value is null, in which case null is passed instead of a default.
            int i = -1;
            String color = null;
            String bgColor = null;
            String selectedColor = null;
            String outlineColor = null;
            String selectedOutlineColor = null;
            String closeColor = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Names outside options are skipped together with their values.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        color = this.stringAdapter.fromJson(reader);
                        i &= -2;
                        break;
                    case 1:
                        bgColor = this.stringAdapter.fromJson(reader);
                        i &= -3;
                        break;
                    case 2:
                        selectedColor = this.stringAdapter.fromJson(reader);
                        i &= -5;
                        break;
                    case 3:
                        outlineColor = this.stringAdapter.fromJson(reader);
                        i &= -9;
                        break;
                    case 4:
                        selectedOutlineColor = this.stringAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        closeColor = this.stringAdapter.fromJson(reader);
                        i &= -33;
                        break;
                }
            }
            reader.endObject();
            // The six keys clear bits 0 to 5, giving -1 & ~63 = -64. Example: only color and
            // close_color give -1 & ~33 = -34, so the reflective path defaults the other four.
            if (i == -64) {
                return new TilePillStyle(
                        color, bgColor, selectedColor, outlineColor, selectedOutlineColor, closeColor);
            }
            Constructor<TilePillStyle> constructor = this.constructorCache;
            if (constructor == null) {
                // The parameter list is the six strings, then the mask as an int, then the marker
                // type; newInstance passes null for the marker.
                constructor =
                        TilePillStyle.class.getDeclaredConstructor(
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
                constructor.getClass();
            }
            TilePillStyle result =
                    constructor.newInstance(
                            color,
                            bgColor,
                            selectedColor,
                            outlineColor,
                            selectedOutlineColor,
                            closeColor,
                            i,
                            null);
            result.getClass();
            return result;
        } catch (Throwable throwable) {
            // Every Throwable, including IOException from the reader and checked reflection
            // exceptions, leaves unwrapped even though fromJson declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TilePillStyle tilePillStyle) throws java.io.IOException {
        writer.getClass();
        // A null style is handed to Preconditions.fail instead of being written.
        if (tilePillStyle != null) {
            writer.beginObject();
            // Each property is written under its snake_case key, in options order.
            writer.name("color");
            this.stringAdapter.toJson(writer, tilePillStyle.color);
            writer.name("bg_color");
            this.stringAdapter.toJson(writer, tilePillStyle.bgColor);
            writer.name("selected_color");
            this.stringAdapter.toJson(writer, tilePillStyle.selectedColor);
            writer.name("outline_color");
            this.stringAdapter.toJson(writer, tilePillStyle.outlineColor);
            writer.name("selected_outline_color");
            this.stringAdapter.toJson(writer, tilePillStyle.selectedOutlineColor);
            writer.name("close_color");
            this.stringAdapter.toJson(writer, tilePillStyle.closeColor);
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return b4_2.c(35, "GeneratedJsonAdapter(TilePillStyle)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
