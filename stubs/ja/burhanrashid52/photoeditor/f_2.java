// Stand-in for the photo editor library's text model under the name the decompiled code gives it
// (see PhotoEditor for why the served library isn't used): a text, its colours, font, size, effect
// and place, kept across recreation; a_2 builds one, from a text view on the canvas where given.
package ja.burhanrashid52.photoeditor;

import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;

import java.io.Serializable;

import wt.ColorCombo;
import wt.TextEffect;
import wt.ViewTransform;

public final class f_2 implements Serializable {
    public final String x;
    public final ColorCombo y;
    public final int B;
    public final float C;
    public final TextEffect D;
    public final ViewTransform A;

    f_2(String text, ColorCombo colors, int font, float size, TextEffect effect, ViewTransform transform) {
        this.x = text;
        this.y = colors;
        this.B = font;
        this.C = size;
        this.D = effect;
        this.A = transform;
    }

    public static final class a_2 {
        public String a;
        public int b;
        public float c;
        public ViewTransform d;
        public StickerEditText e;
        public ColorCombo g;
        public TextEffect h;

        public f_2 a() {
            if (e != null) {
                return new f_2(String.valueOf(e.getText()), e.getColorCombo(), e.getTypefaceIndex(),
                        e.getTextSizeSp(), e.getStyle(), d);
            }
            return new f_2(a, g, b, c, h, d);
        }
    }
}
