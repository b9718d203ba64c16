package com.ixtebex.vellabex;

import au.c0_2;

import checks.Preconditions;

import com.google.android.gms.internal.measurement.b4_2;

import java.lang.reflect.Constructor;

import st.b0_2;
import st.f0_2;
import st.q_2;
import st.v_2;

/**
 * Maps TilePillStyle to and from JSON. It has six optional string keys, all read and written
 * through one stringAdapter.
 */
public final class TilePillStyleJsonAdapter extends q_2<TilePillStyle> {
    public volatile Constructor<TilePillStyle> constructorCache;
    public final q_2<String> stringAdapter;

    public final v_2.b options =
            v_2.b.a(
                    "color",
                    "bg_color",
                    "selected_color",
                    "outline_color",
                    "selected_outline_color",
                    "close_color");

    public TilePillStyleJsonAdapter(f0_2 factory) {
        factory.getClass();
        this.stringAdapter = factory.b(String.class, c0_2.x, "color");
    }

    @Override
    public TilePillStyle b(v_2 reader) {
        try {
            reader.getClass();
            reader.n();
            // Bit n is cleared when key n is read, and every key has a default.
            int i = -1;
            String color = null;
            String bgColor = null;
            String selectedColor = null;
            String outlineColor = null;
            String selectedOutlineColor = null;
            String closeColor = null;
            while (reader.E()) {
                switch (reader.s0(this.options)) {
                    case -1:
                        reader.x0();
                        reader.y0();
                        break;
                    case 0:
                        color = this.stringAdapter.b(reader);
                        i &= -2;
                        break;
                    case 1:
                        bgColor = this.stringAdapter.b(reader);
                        i &= -3;
                        break;
                    case 2:
                        selectedColor = this.stringAdapter.b(reader);
                        i &= -5;
                        break;
                    case 3:
                        outlineColor = this.stringAdapter.b(reader);
                        i &= -9;
                        break;
                    case 4:
                        selectedOutlineColor = this.stringAdapter.b(reader);
                        i &= -17;
                        break;
                    case 5:
                        closeColor = this.stringAdapter.b(reader);
                        i &= -33;
                        break;
                }
            }
            reader.B();
            // -64 is ~63, meaning bits 1 through 32 are all cleared. The direct constructor runs
            // only when every key was present, even if its value was null.
            if (i == -64) {
                return new TilePillStyle(
                        color, bgColor, selectedColor, outlineColor, selectedOutlineColor, closeColor);
            }
            // Otherwise the mask constructor gives each absent key its default. Example: with only
            // bg_color sent, i = -1 & ~2 = -3.
            Constructor<TilePillStyle> constructor = this.constructorCache;
            if (constructor == null) {
                constructor =
                        TilePillStyle.class.getDeclaredConstructor(
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                String.class,
                                Integer.TYPE,
                                tt.c_2.c);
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
            // Reflection and constructor exceptions propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void g(b0_2 writer, TilePillStyle tilePillStyle) {
        writer.getClass();
        if (tilePillStyle != null) {
            writer.n();
            writer.E("color");
            this.stringAdapter.g(writer, tilePillStyle.color);
            writer.E("bg_color");
            this.stringAdapter.g(writer, tilePillStyle.bgColor);
            writer.E("selected_color");
            this.stringAdapter.g(writer, tilePillStyle.selectedColor);
            writer.E("outline_color");
            this.stringAdapter.g(writer, tilePillStyle.outlineColor);
            writer.E("selected_outline_color");
            this.stringAdapter.g(writer, tilePillStyle.selectedOutlineColor);
            writer.E("close_color");
            this.stringAdapter.g(writer, tilePillStyle.closeColor);
            writer.B();
            return;
        }
        Preconditions.failNull("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        // 35 is the length of the string passed with it.
        return b4_2.c(35, "GeneratedJsonAdapter(TilePillStyle)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
