package app.navigation;

import core.Unit;

import drawing.ContentDrawer;

import functions.BooleanCallback;

import runtime.MutableValueState;

/**
 * This draw callback for the label text reads the flag set by ToggleSelectedLambda.
 */
public final class DrawIndicatorLambda implements BooleanCallback {
    public final MutableValueState $showIndicator;

    public DrawIndicatorLambda(MutableValueState showIndicator) {
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawer $this$drawWithContent = (ContentDrawer) obj;
        $this$drawWithContent.getClass();
        // The content is drawn only once the flag has been set
        if ((Boolean) this.$showIndicator.getValue()) {
            // When the content is not drawn, the text keeps its layout space but shows nothing
            // while its size is being adjusted.
            $this$drawWithContent.drawContent();
        }
        return Unit.INSTANCE;
    }
}
