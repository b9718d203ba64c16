package app.features;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import text.TextStyles;

public final class ToggleLoadingAction implements Function1 {
    public final MutableState state;
    public final MutableState loading;

    public ToggleLoadingAction(MutableState textStyleState, MutableState readyState) {
        this.state = textStyleState;
        this.loading = readyState;
    }

    @Override
    public final Object invoke(Object onSpanned) {
        TextLayoutResult it = (TextLayoutResult) onSpanned;
        // The laid-out width is smaller than the text's own width, or its height overflows: the
        // style shrinks again. Otherwise the second state is set true.
        if (it.getDidOverflowWidth() || it.getDidOverflowHeight()) {
            // Shrink the font size by 10%
            MutableState textStyleState = this.state;
            TextStyle textStyle = (TextStyle) textStyleState.getValue();
            long b = TextStyles.fontSize((TextStyle) textStyleState.getValue());
            TextStyles.checkArithmetic(b);
            // Only the bits under 0xff00000000L carry over from b. Each pass multiplies the value
            // by 0.9, so 12 becomes 10.8 and then 9.72.
            textStyleState.setValue(TextStyles.copy(textStyle, TextUnitKt.pack(0xff00000000L & b, (float) (TextStyles.valueOf(b) * 0.9))));
        } else {
            this.loading.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
