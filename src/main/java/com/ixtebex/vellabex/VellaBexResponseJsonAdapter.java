package com.ixtebex.vellabex;

import au.c0_2;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import datatypes.DataType;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import jsonhelpers.AdapterWrites;

import st.b0_2;
import st.f0_2;
import st.j0_2;
import st.q_2;
import st.v_2;

import app.theme.ThemeMode;

/**
 * Reads and writes VellaBexResponse as a JSON object keyed by the thirteen names in options.
 * error and data are required, and every other key may be absent.
 */
public final class VellaBexResponseJsonAdapter extends q_2<VellaBexResponse> {
    public final q_2<Map<String, VellaBexResponse>> cacheDataAdapter;
    public final q_2<List<String>> closeClickUrlsAdapter;
    public final q_2<List<AppSuggestionModel>> dataAdapter;
    public final q_2<DataType> dataTypeAdapter;
    public volatile Constructor<VellaBexResponse> constructorCache;
    public final q_2<Integer> intAdapter;
    public final q_2<List<TilePillModel>> pillsAdapter;
    public final q_2<String> stringAdapter;
    public final q_2<Boolean> booleanAdapter;
    public final q_2<ThemeMode> themeAdapter;
    public final q_2<TilePillStyle> pillStyleAdapter;
    /**
     * The order matters: a name's index here is its case number in b and its bit position in the
     * missing-field mask.
     */
    public final v_2.b options =
            v_2.b.a(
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

    /**
     * Each adapter is looked up once with no annotations. stringAdapter serves all five string
     * fields.
     */
    public VellaBexResponseJsonAdapter(f0_2 factory) {
        factory.getClass();
        c0_2 noAnnotations = c0_2.x;
        this.intAdapter = factory.b(Integer.TYPE, noAnnotations, "error");
        this.stringAdapter = factory.b(String.class, noAnnotations, "sectionTitle");
        this.dataTypeAdapter = factory.b(DataType.class, noAnnotations, "_dataType");
        this.dataAdapter =
                factory.b(
                        j0_2.d(List.class, AppSuggestionModel.class), noAnnotations, "data");
        this.themeAdapter = factory.b(ThemeMode.class, noAnnotations, "forceTheme");
        this.cacheDataAdapter =
                factory.b(
                        j0_2.d(Map.class, String.class, VellaBexResponse.class),
                        noAnnotations,
                        "cacheData");
        this.closeClickUrlsAdapter =
                factory.b(
                        j0_2.d(List.class, String.class), noAnnotations, "closeClickUrls");
        this.booleanAdapter = factory.b(Boolean.TYPE, noAnnotations, "showLargeStaticIcons");
        this.pillsAdapter =
                factory.b(
                        j0_2.d(List.class, TilePillModel.class), noAnnotations, "_pills");
        this.pillStyleAdapter =
                factory.b(TilePillStyle.class, noAnnotations, "pillStyle");
    }

    @Override
    public VellaBexResponse b(v_2 reader) {
        try {
            // A null reader fails here with NullPointerException before any token is consumed.
            reader.getClass();
            reader.n();
            Boolean falseValue = Boolean.FALSE;
            // This is the missing-field mask. It starts with all bits set, and reading key n
            // clears bit n, but only for the nine keys whose constructor parameter has a default.
            // Bits 0, 1, 3 and 5 (error, section_title, data, cache_data) are never cleared.
            int i = -1;
            Integer error = null;
            String sectionTitle = null;
            DataType dataType = null;
            List<AppSuggestionModel> data = null;
            ThemeMode forceTheme = null;
            Map<String, VellaBexResponse> cacheData = null;
            List<String> closeClickUrls = null;
            String forceLightBgColor = null;
            // Starts as false so an absent rounded_large_icon still has a value on the reflective
            // path.
            Boolean showLargeStaticIcons = falseValue;
            String nextPageUrl = null;
            List<TilePillModel> pills = null;
            TilePillStyle pillStyle = null;
            String drilldownHeading = null;
            while (reader.E()) {
                switch (reader.s0(this.options)) {
                    // An index outside the option list sets no field and clears no bit.
                    case -1:
                        reader.x0();
                        reader.y0();
                        break;
                    case 0:
                        error = this.intAdapter.b(reader);
                        // An explicit JSON null for a required or primitive field is rejected at
                        // once. An absent key is caught only after the loop.
                        if (error == null) {
                            throw tt.c_2.l("error", "error", reader);
                        }
                        break;
                    case 1:
                        sectionTitle = this.stringAdapter.b(reader);
                        break;
                    case 2:
                        dataType = this.dataTypeAdapter.b(reader);
                        i &= ~4;
                        break;
                    case 3:
                        data = this.dataAdapter.b(reader);
                        if (data == null) {
                            throw tt.c_2.l("data_", "data", reader);
                        }
                        break;
                    case 4:
                        forceTheme = this.themeAdapter.b(reader);
                        i &= -17;
                        break;
                    case 5:
                        cacheData = this.cacheDataAdapter.b(reader);
                        break;
                    case 6:
                        closeClickUrls = this.closeClickUrlsAdapter.b(reader);
                        i &= -65;
                        break;
                    case 7:
                        forceLightBgColor = this.stringAdapter.b(reader);
                        i &= -129;
                        break;
                    case 8:
                        showLargeStaticIcons = this.booleanAdapter.b(reader);
                        if (showLargeStaticIcons == null) {
                            throw tt.c_2.l("showLargeStaticIcons", "rounded_large_icon", reader);
                        }
                        i &= -257;
                        break;
                    case 9:
                        nextPageUrl = this.stringAdapter.b(reader);
                        i &= -513;
                        break;
                    case 10:
                        pills = this.pillsAdapter.b(reader);
                        i &= -1025;
                        break;
                    case 11:
                        pillStyle = this.pillStyleAdapter.b(reader);
                        i &= -2049;
                        break;
                    case 12:
                        drilldownHeading = this.stringAdapter.b(reader);
                        i &= -4097;
                        break;
                }
            }
            reader.B();
            // -8149 is ~8148, and 8148 = 4+16+64+128+256+512+1024+2048+4096, the bits of all nine
            // defaulted keys. The primary constructor is used only when every one of them was
            // present; if any is absent, the reflective path runs.
            if (i == -8149) {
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
                    // Reached only when the key never appeared, because a present null already
                    // threw inside the loop.
                    throw tt.c_2.f("data_", "data", reader);
                }
                throw tt.c_2.f("error", "error", reader);
            }
            // The lookup is cached in a volatile field. Two threads may both resolve it, and both
            // get the same constructor.
            Constructor<VellaBexResponse> constructor = this.constructorCache;
            if (constructor == null) {
                // The extra int receives the mask and the trailing parameter receives null. A set
                // bit makes the constructor use that parameter's default instead of the argument.
                constructor =
                        VellaBexResponse.class.getDeclaredConstructor(
                                Integer.TYPE,
                                String.class,
                                DataType.class,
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
                                tt.c_2.c);
                this.constructorCache = constructor;
            }
            Object[] args = new Object[15];
            // These are the same required-field checks as on the fast path, since the mask carries
            // nothing about error or data.
            if (error != null) {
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
                    // Example: with only error and data sent, no bit is cleared, so i stays -1 and
                    // every defaulted parameter takes its default.
                    args[13] = Integer.valueOf(i);
                    args[14] = null;
                    VellaBexResponse result = constructor.newInstance(args);
                    result.getClass();
                    return result;
                }
                throw tt.c_2.f("data_", "data", reader);
            }
            throw tt.c_2.f("error", "error", reader);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void g(b0_2 writer, VellaBexResponse vellaBexResponse) {
        writer.getClass();
        if (vellaBexResponse != null) {
            writer.n();
            writer.E("error");
            // This call writes the error value and then the section_title name, so no separate
            // name call precedes the next value.
            AdapterWrites.writeAndName(
                    vellaBexResponse.error, this.intAdapter, writer, "section_title");
            this.stringAdapter.g(writer, vellaBexResponse.sectionTitle);
            writer.E("data_type");
            this.dataTypeAdapter.g(writer, vellaBexResponse._dataType);
            writer.E("data");
            this.dataAdapter.g(writer, vellaBexResponse.data_);
            writer.E("force_theme");
            this.themeAdapter.g(writer, vellaBexResponse.forceTheme);
            writer.E("cache_data");
            this.cacheDataAdapter.g(writer, vellaBexResponse.cacheData);
            writer.E("close_click_url");
            this.closeClickUrlsAdapter.g(writer, vellaBexResponse.closeClickUrls);
            writer.E("force_light_bg_color");
            this.stringAdapter.g(writer, vellaBexResponse.forceLightBgColor);
            writer.E("rounded_large_icon");
            Boolean showLargeStaticIcons = vellaBexResponse.showLargeStaticIcons;
            this.booleanAdapter.g(writer, showLargeStaticIcons);
            writer.E("next_page_url");
            this.stringAdapter.g(writer, vellaBexResponse.nextPageUrl);
            writer.E("pills");
            this.pillsAdapter.g(writer, vellaBexResponse._pills);
            writer.E("pill_style");
            this.pillStyleAdapter.g(writer, vellaBexResponse.pillStyle);
            writer.E("drilldown_heading");
            this.stringAdapter.g(writer, vellaBexResponse.drilldownHeading);
            writer.B();
            return;
        }
        Preconditions.failNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // 43 is the length of the string passed with it.
        return b4_2.c(43, "GeneratedJsonAdapter(VellaBexResponse)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
