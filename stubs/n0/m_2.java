// Stands for Compose foundation's BasicText with auto-size (newer than the served foundation) under
// the R8 name the voice bar's language option calls (n0.m_2.b); AutoSizeText does the work.
package n0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {}

    public static void b(String text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines,
            int minLines, Object color, d_2 autoSize, Composer composer, int changed, int defaults) {
        AutoSizeTextKt.AutoSizeText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, autoSize, composer, 0);
    }
}
