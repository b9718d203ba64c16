/*
 * onTextLayout callback that fits a label: each overflowing layout writes a smaller text style,
 * which lays the text out again, and the first layout that fits sets showIndicator so the text
 * gets drawn.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.TextStyles;

public final class ToggleSelectedLambda implements Function1 {
    public final MutableState $textStyle;
    public final MutableState $showIndicator;

    public ToggleSelectedLambda(MutableState textStyle, MutableState showIndicator) {
        this.$textStyle = textStyle;
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLayoutResult $this$onTextLayout = (TextLayoutResult) obj;
        $this$onTextLayout.getClass();
        // Overflow on either axis counts; a 16 sp label shrinks to 14.4 sp, then 12.96 sp, until
        // it fits.
        if ($this$onTextLayout.getDidOverflowWidth() || $this$onTextLayout.getDidOverflowHeight()) {
            MutableState textStyle = this.$textStyle;
            TextStyle value = (TextStyle) textStyle.getValue();
            long fontSize = TextStyles.fontSize((TextStyle) textStyle.getValue());
            TextStyles.checkArithmetic(fontSize);
            // Shrink the font by 10% so the text is laid out again
            textStyle.setValue(TextStyles.copy(value, TextUnitKt.pack(0xff00000000L & fontSize, (float) (TextStyles.valueOf(fontSize) * 0.9))));
        } else {
            // Once set, the flag stays true, since nothing here clears it.
            this.$showIndicator.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
