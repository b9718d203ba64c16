/*
 * Draws a composable's content only after a shared Boolean state turns true, so callers can keep
 * content invisible until they flip it.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawIndicatorLambda implements Function1 {
    public final MutableState $showIndicator;

    public DrawIndicatorLambda(MutableState showIndicator) {
        this.$showIndicator = showIndicator;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope $this$drawWithContent = (ContentDrawScope) obj;
        // Fails with NullPointerException on a null scope before the flag is read.
        $this$drawWithContent.getClass();
        // The content is drawn only once the flag has been set
        if ((Boolean) this.$showIndicator.getValue()) {
            $this$drawWithContent.drawContent();
        }
        return Unit.INSTANCE;
    }
}
