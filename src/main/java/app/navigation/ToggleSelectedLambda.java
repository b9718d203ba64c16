package app.navigation;

import core.Unit;

import functions.BooleanCallback;

import runtime.MutableValueState;

import text.TextLayout;
import text.TextStyleSpec;

import units.TextSizes;
import units.ViewFinder;

/**
 * This runs after every text layout and either shrinks the font or marks the text as ready to
 * show.
 */
public final class ToggleSelectedLambda implements BooleanCallback {
    public final MutableValueState $textStyle;
    public final MutableValueState $showIndicator;

    public ToggleSelectedLambda(MutableValueState textStyle, MutableValueState showIndicator) {
        this.$textStyle = textStyle;
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLayout $this$onTextLayout = (TextLayout) obj;
        $this$onTextLayout.getClass();
        // The upper 32 bits of size hold the laid-out width.
        if ((int) ($this$onTextLayout.size >> 32) < $this$onTextLayout.layoutInput.widthLimit || $this$onTextLayout.overflowed()) {
            MutableValueState textStyle = this.$textStyle;
            TextStyleSpec value = (TextStyleSpec) textStyle.getValue();
            long fontSize = ((TextStyleSpec) textStyle.getValue()).spanStyle.fontSize;
            // The masked upper bits keep the unit of the packed size, and pack puts the scaled
            // value beside them.
            ViewFinder.checkArithmetic(fontSize);
            // Shrink the font by 10% so the text is laid out again
            textStyle.setValue(TextStyleSpec.copy(value, ViewFinder.pack(0xff00000000L & fontSize, (float) (TextSizes.valueOf(fontSize) * 0.9)), null, null, 0L, 0L, null, null, 16777213));
        } else {
            // Once the text is shown, later layouts that satisfy the shrink condition can still
            // shrink it further.
            this.$showIndicator.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
