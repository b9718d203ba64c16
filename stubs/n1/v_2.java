package n1;

import androidx.compose.ui.graphics.colorspace.Rgb;

/** Stand-in: Compose's Rgb colour space under the name the decompiled code gives it (the real Rgb is final: held here). */
public final class v_2 {
    public final Rgb rgb;

    public v_2(Rgb rgb) {
        this.rgb = rgb;
    }
}
