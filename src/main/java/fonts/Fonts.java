package fonts;

import android.graphics.Typeface;

/** Loads the typefaces the font picker draws its samples in, once, ahead of first use. */
public final class Fonts {
    private static Typeface[] typefaces;

    private Fonts() {}

    public static synchronized void preload() {
        if (typefaces != null) {
            return;
        }
        typefaces = new Typeface[] {Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL),
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), Typeface.create(Typeface.SERIF, Typeface.NORMAL),
                Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)};
    }
}
