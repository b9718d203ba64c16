package com.ixtebex.vellabex;

import au.c0_2;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import java.lang.reflect.Constructor;
import java.util.List;

import st.b0_2;
import st.f0_2;
import st.j0_2;
import st.q_2;
import st.v_2;

/**
 * Maps TilePillModel to and from JSON. All seven keys are optional, and none is checked for null,
 * so a JSON null is stored as null.
 */
public final class TilePillModelJsonAdapter extends q_2<TilePillModel> {
    public final q_2<List<String>> listAdapter;
    public volatile Constructor<TilePillModel> constructorCache;
    public final q_2<String> stringAdapter;
    /**
     * The index order here fixes the case numbers and mask bits in b. dk_clickurl and impurl both
     * go through listAdapter.
     */
    public final v_2.b options =
            v_2.b.a(
                    "label", "next_token", "dk_clickurl", "impurl", "color", "bg_color", "selected_color");

    public TilePillModelJsonAdapter(f0_2 factory) {
        factory.getClass();
        c0_2 noAnnotations = c0_2.x;
        this.stringAdapter = factory.b(String.class, noAnnotations, "label");
        this.listAdapter =
                factory.b(j0_2.d(List.class, String.class), noAnnotations, "_clickTrackingUrls");
    }

    @Override
    public TilePillModel b(v_2 reader) {
        try {
            reader.getClass();
            reader.n();
            // Bit n is cleared when key n is read, and all seven keys have defaults.
            int i = -1;
            String label = null;
            String nextToken = null;
            List<String> clickTrackingUrls = null;
            List<String> impressionUrls = null;
            String color = null;
            String bgColor = null;
            String selectedColor = null;
            while (reader.E()) {
                switch (reader.s0(this.options)) {
                    case -1:
                        reader.x0();
                        reader.y0();
                        break;
                    case 0:
                        label = this.stringAdapter.b(reader);
                        i &= -2;
                        break;
                    case 1:
                        nextToken = this.stringAdapter.b(reader);
                        i &= -3;
                        break;
                    case 2:
                        clickTrackingUrls = this.listAdapter.b(reader);
                        i &= -5;
                        break;
                    case 3:
                        impressionUrls = this.listAdapter.b(reader);
                        i &= -9;
                        break;
                    case 4:
                        color = this.stringAdapter.b(reader);
                        i &= -17;
                        break;
                    case 5:
                        bgColor = this.stringAdapter.b(reader);
                        i &= -33;
                        break;
                    case 6:
                        selectedColor = this.stringAdapter.b(reader);
                        i &= -65;
                        break;
                }
            }
            reader.B();
            // -128 is ~127, and 127 = 1+2+4+8+16+32+64, so the direct constructor runs only when
            // all seven keys were present.
            if (i == -128) {
                return new TilePillModel(
                        label, nextToken, clickTrackingUrls, impressionUrls, color, bgColor, selectedColor);
            }
            // An absent key leaves its bit set and routes through the mask constructor, which
            // substitutes that parameter's default. Example: with only label and color sent, i =
            // -1 & ~1 & ~16 = -18.
            Constructor<TilePillModel> constructor = this.constructorCache;
            if (constructor == null) {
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
                                tt.c_2.c);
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
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void g(b0_2 writer, TilePillModel tilePillModel) {
        writer.getClass();
        if (tilePillModel != null) {
            writer.n();
            writer.E("label");
            this.stringAdapter.g(writer, tilePillModel.label);
            writer.E("next_token");
            this.stringAdapter.g(writer, tilePillModel.nextToken);
            writer.E("dk_clickurl");
            this.listAdapter.g(writer, tilePillModel._clickTrackingUrls);
            writer.E("impurl");
            this.listAdapter.g(writer, tilePillModel.impressionUrls);
            writer.E("color");
            this.stringAdapter.g(writer, tilePillModel.color);
            writer.E("bg_color");
            this.stringAdapter.g(writer, tilePillModel.bgColor);
            writer.E("selected_color");
            this.stringAdapter.g(writer, tilePillModel.selectedColor);
            writer.B();
            return;
        }
        Preconditions.failNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // 35 is the length of the string passed with it.
        return b4_2.c(35, "GeneratedJsonAdapter(TilePillModel)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
