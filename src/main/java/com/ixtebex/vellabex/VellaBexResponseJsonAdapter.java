/*
 * Converts VellaBexResponse to and from JSON, using one delegate adapter from Moshi for each
 * property type. In the response, data holds AppSuggestionModel entries and cache_data maps
 * strings to nested responses. fromJson accepts keys in any order, skips unknown ones and throws
 * when error or data is null or absent. It tracks in a bit mask which of the keys with defaults
 * appeared. If all of them appeared it calls the plain constructor; otherwise it calls the
 * reflective Kotlin defaults constructor with the mask, so absent properties get their defaults.
 * toJson writes every key from fields whose names often differ from the keys.
 */
package com.ixtebex.vellabex;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import layout.TilesLayout;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import app.theme.ThemeMode;

/**
 * Reads and writes VellaBexResponse as a JSON object keyed by the thirteen names in options.
 * error and data are required, and every other key may be absent.
 */
public final class VellaBexResponseJsonAdapter extends JsonAdapter<VellaBexResponse> {
    /**
     * Reads cache_data, whose values are themselves VellaBexResponse objects.
     */
    public final JsonAdapter<Map<String, VellaBexResponse>> cacheDataAdapter;
    public final JsonAdapter<List<String>> closeClickUrlsAdapter;
    /**
     * data must decode to a non-null list of AppSuggestionModel; a null list fails the read.
     */
    public final JsonAdapter<List<AppSuggestionModel>> dataAdapter;
    public final JsonAdapter<TilesLayout> dataTypeAdapter;
    /**
     * Set on the first object that lacks a key with a default; volatile so other threads see the
     * stored value.
     */
    public volatile Constructor<VellaBexResponse> constructorCache;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<List<TilePillModel>> pillsAdapter;
    /**
     * Shared by section_title, force_light_bg_color, next_page_url and drilldown_heading.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Used only for rounded_large_icon, the one primitive boolean property.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<ThemeMode> themeAdapter;
    public final JsonAdapter<TilePillStyle> pillStyleAdapter;
    /**
     * The order matters: a name's index here is its case number in fromJson and its bit position in the
     * missing-field mask.
     */
    public final JsonReader.Options options =
            JsonReader.Options.of(
                    "error",
                    "section_title",
                    "data_type",
                    "data",
                    "force_theme",
                    "cache_data",
                    "close_click_url",
                    "force_light_bg_color",
                    "rounded_large_icon",
                    "next_page_url",
                    "pills",
                    "pill_style",
                    "drilldown_heading");

    public VellaBexResponseJsonAdapter(Moshi factory) {
        factory.getClass();
        java.util.Set<java.lang.annotation.Annotation> noAnnotations = java.util.Collections.emptySet();
        this.intAdapter = factory.adapter(Integer.TYPE, noAnnotations, "error");
        this.stringAdapter = factory.adapter(String.class, noAnnotations, "sectionTitle");
        this.dataTypeAdapter = factory.adapter(TilesLayout.class, noAnnotations, "_dataType");
        // The third argument names the property each adapter is requested for. Generic types are
        // built with Types.newParameterizedType so that Moshi can find list and map adapters for
        // their element types.
        this.dataAdapter =
                factory.adapter(
                        Types.newParameterizedType(List.class, AppSuggestionModel.class), noAnnotations, "data");
        this.themeAdapter = factory.adapter(ThemeMode.class, noAnnotations, "forceTheme");
        this.cacheDataAdapter =
                factory.adapter(
                        Types.newParameterizedType(Map.class, String.class, VellaBexResponse.class),
                        noAnnotations,
                        "cacheData");
        this.closeClickUrlsAdapter =
                factory.adapter(
                        Types.newParameterizedType(List.class, String.class), noAnnotations, "closeClickUrls");
        this.booleanAdapter = factory.adapter(Boolean.TYPE, noAnnotations, "showLargeStaticIcons");
        this.pillsAdapter =
                factory.adapter(
                        Types.newParameterizedType(List.class, TilePillModel.class), noAnnotations, "_pills");
        this.pillStyleAdapter =
                factory.adapter(TilePillStyle.class, noAnnotations, "pillStyle");
    }

    @Override
    public VellaBexResponse fromJson(JsonReader reader) {
        try {
            reader.getClass();
            reader.beginObject();
            // rounded_large_icon starts as false so that the reflective call never passes null for
            // its primitive boolean parameter; when the key is absent its set bit makes the
            // constructor use its own default.
            Boolean falseValue = Boolean.FALSE;
            // Reading the key at index n clears bit n, but only for the nine keys with defaults;
            // error, section_title, data and cache_data leave the mask untouched.
            int i = -1;
            // Held as Integer so that an absent key stays null and can be told apart from a zero.
            Integer error = null;
            String sectionTitle = null;
            TilesLayout dataType = null;
            List<AppSuggestionModel> data = null;
            ThemeMode forceTheme = null;
            Map<String, VellaBexResponse> cacheData = null;
            List<String> closeClickUrls = null;
            String forceLightBgColor = null;
            Boolean showLargeStaticIcons = falseValue;
            String nextPageUrl = null;
            List<TilePillModel> pills = null;
            TilePillStyle pillStyle = null;
            String drilldownHeading = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Unknown keys are skipped with their values.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        error = this.intAdapter.fromJson(reader);
                        // unexpectedNull builds a JsonDataException that names the property and
                        // the JSON key, so a null error fails at once.
                        if (error == null) {
                            throw Util.unexpectedNull("error", "error", reader);
                        }
                        break;
                    case 1:
                        sectionTitle = this.stringAdapter.fromJson(reader);
                        break;
                    case 2:
                        dataType = this.dataTypeAdapter.fromJson(reader);
                        i &= ~4;
                        break;
                    case 3:
                        data = this.dataAdapter.fromJson(reader);
                        if (data == null) {
                            throw Util.unexpectedNull("data_", "data", reader);
                        }
                        break;
                    case 4:
                        forceTheme = this.themeAdapter.fromJson(reader);
                        i &= -17;
                        break;
                    case 5:
                        cacheData = this.cacheDataAdapter.fromJson(reader);
                        break;
                    case 6:
                        closeClickUrls = this.closeClickUrlsAdapter.fromJson(reader);
                        i &= -65;
                        break;
                    case 7:
                        forceLightBgColor = this.stringAdapter.fromJson(reader);
                        i &= -129;
                        break;
                    case 8:
                        showLargeStaticIcons = this.booleanAdapter.fromJson(reader);
                        // rounded_large_icon cannot be null either, because it feeds a primitive
                        // boolean.
                        if (showLargeStaticIcons == null) {
                            throw Util.unexpectedNull("showLargeStaticIcons", "rounded_large_icon", reader);
                        }
                        i &= -257;
                        break;
                    case 9:
                        nextPageUrl = this.stringAdapter.fromJson(reader);
                        i &= -513;
                        break;
                    case 10:
                        pills = this.pillsAdapter.fromJson(reader);
                        i &= -1025;
                        break;
                    case 11:
                        pillStyle = this.pillStyleAdapter.fromJson(reader);
                        i &= -2049;
                        break;
                    case 12:
                        drilldownHeading = this.stringAdapter.fromJson(reader);
                        i &= -4097;
                        break;
                }
            }
            reader.endObject();
            // The cleared bits are 2, 4 and 6 to 12, worth 8148 in total, so -1 & ~8148 = -8149
            // means all nine keys with defaults appeared. Example: an object without pill_style
            // leaves bit 11 set, giving -6101 and the reflective path.
            if (i == -8149) {
                // Even when every key with a default is present, error and data must also have
                // been read; whichever is missing throws missingProperty, with error checked
                // first.
                if (error != null) {
                    int intValue = error.intValue();
                    if (data != null) {
                        boolean booleanValue = showLargeStaticIcons;
                        return new VellaBexResponse(
                                intValue,
                                sectionTitle,
                                dataType,
                                data,
                                forceTheme,
                                cacheData,
                                closeClickUrls,
                                forceLightBgColor,
                                booleanValue,
                                nextPageUrl,
                                pills,
                                pillStyle,
                                drilldownHeading);
                    }
                    throw Util.missingProperty("data_", "data", reader);
                }
                throw Util.missingProperty("error", "error", reader);
            }
            Constructor<VellaBexResponse> constructor = this.constructorCache;
            if (constructor == null) {
                // The parameters are the thirteen properties in options order, with int and
                // boolean as primitives, then the int mask and the DefaultConstructorMarker type.
                constructor =
                        VellaBexResponse.class.getDeclaredConstructor(
                                Integer.TYPE,
                                String.class,
                                TilesLayout.class,
                                List.class,
                                ThemeMode.class,
                                Map.class,
                                List.class,
                                String.class,
                                Boolean.TYPE,
                                String.class,
                                List.class,
                                TilePillStyle.class,
                                String.class,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorCache = constructor;
            }
            // Arguments go through an array of 15: the thirteen properties, the mask at index 13
            // and a null marker at index 14.
            Object[] args = new Object[15];
            if (error != null) {
                // error and data are checked again here because the mask does not track them, and
                // they fail with the same missingProperty errors as in the plain path.
                args[0] = Integer.valueOf(error.intValue());
                args[1] = sectionTitle;
                args[2] = dataType;
                if (data != null) {
                    args[3] = data;
                    args[4] = forceTheme;
                    args[5] = cacheData;
                    args[6] = closeClickUrls;
                    args[7] = forceLightBgColor;
                    args[8] = showLargeStaticIcons;
                    args[9] = nextPageUrl;
                    args[10] = pills;
                    args[11] = pillStyle;
                    args[12] = drilldownHeading;
                    args[13] = Integer.valueOf(i);
                    args[14] = null;
                    VellaBexResponse result = constructor.newInstance(args);
                    result.getClass();
                    return result;
                }
                throw Util.missingProperty("data_", "data", reader);
            }
            throw Util.missingProperty("error", "error", reader);
        } catch (Throwable throwable) {
            // Exceptions from Util, the reader and reflection all leave fromJson as thrown,
            // without any checked-exception declaration.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, VellaBexResponse vellaBexResponse) throws java.io.IOException {
        writer.getClass();
        // A null response goes to Preconditions.fail rather than being written as null.
        if (vellaBexResponse != null) {
            writer.beginObject();
            // Key-to-field mapping: error from status, section_title from title, data_type from
            // layout, data from suggestions, force_theme from themeMode, close_click_url from
            // layoutConfig, force_light_bg_color from message, rounded_large_icon from
            // buttonFocus, next_page_url from baseUrl and drilldown_heading from headerStyle.
            writer.name("error");
            this.intAdapter.toJson(writer, vellaBexResponse.status);
            writer.name("section_title");
            this.stringAdapter.toJson(writer, vellaBexResponse.title);
            writer.name("data_type");
            this.dataTypeAdapter.toJson(writer, vellaBexResponse.layout);
            writer.name("data");
            this.dataAdapter.toJson(writer, vellaBexResponse.suggestions);
            writer.name("force_theme");
            this.themeAdapter.toJson(writer, vellaBexResponse.themeMode);
            writer.name("cache_data");
            this.cacheDataAdapter.toJson(writer, vellaBexResponse.cacheData);
            writer.name("close_click_url");
            this.closeClickUrlsAdapter.toJson(writer, vellaBexResponse.layoutConfig);
            writer.name("force_light_bg_color");
            this.stringAdapter.toJson(writer, vellaBexResponse.message);
            writer.name("rounded_large_icon");
            Boolean showLargeStaticIcons = vellaBexResponse.buttonFocus;
            this.booleanAdapter.toJson(writer, showLargeStaticIcons);
            writer.name("next_page_url");
            this.stringAdapter.toJson(writer, vellaBexResponse.baseUrl);
            writer.name("pills");
            this.pillsAdapter.toJson(writer, vellaBexResponse.pills);
            writer.name("pill_style");
            this.pillStyleAdapter.toJson(writer, vellaBexResponse.pillStyle);
            writer.name("drilldown_heading");
            this.stringAdapter.toJson(writer, vellaBexResponse.headerStyle);
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return b4_2.c(43, "GeneratedJsonAdapter(VellaBexResponse)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
