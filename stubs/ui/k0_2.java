// Stands for Compose material's Text under the R8 name the code calls (ui.k0_2.b). R8 left it 15 of
// Text's 17 parameters (no font style, no text decoration) with the composer, the changed flags and
// the library's defaults mask over all 17 (a set bit takes that parameter's default); hands them on
// to TextWithDefaults, which has the 17 and applies the mask.
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function1;

public final class k0_2 {
    private k0_2() {}

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, z2.h_2 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Changed flags 0: each argument is compared afresh.
        TextWithDefaults.text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, 0, 0, defaults);
    }
}
