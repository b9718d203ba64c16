/*
 * Implements a composable body as a two-argument function whose output depends on variant. Variant
 * 0 draws the owning ComposeKeyboardView through renderContent. Any other variant draws a
 * clickable close icon, sized 24, whose click action is the owner. Both branches read the composer
 * and changed flags, run the body only when shouldExecute allows, otherwise skip to the group end,
 * and return Unit.
 */
package app.weltelin;

import androidx.compose.foundation.layout.f_2;

import clicks.ClickableModifier;

import functions.Action;
import functions.TwoArgFunction;

import image.Images;

import res.PainterResources;

import ripple.Ripples;

import runtime.ComposeScope;

import lang.Unit;

public final class ButtonContentLambda implements TwoArgFunction {
    public ButtonContentLambda(int n, Object instance) {
        this.variant = n;
        this.owner = instance;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // In this branch the owner must be an Action, because it becomes the icon's click handler.
        if (this.variant != 0) {
            ComposeScope composer = (ComposeScope)object;
            int changed = ((Integer)object2).intValue();
            int it = changed & 3;
            // shouldExecute gets bit 0 of changed and whether the low two bits are not 2. For
            // example, changed = 2 gives (0, false), and changed = 3 gives (1, true).
            if (composer.shouldExecute(changed & 1, it != 2)) {
                // Clickable close icon for quick paste
                Images.show(PainterResources.load(com.clusterdev.malayalamkeyboard.R.drawable.ic_close_quick_paste, composer), null,
                        ClickableModifier.clickable(f_2.e(f_2.b, 24), Ripples.create(0.0F, 6, 0L, false), null, (Action)this.owner, composer, 390, 61),
                        null, null, 0.0F, null, composer, 48, 120);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        ComposeScope composeScope = (ComposeScope)object;
        int changed = (Integer)object2;
        boolean it = (changed & 3) != 2;
        if (composeScope.shouldExecute(changed & 1, it)) {
            ((ComposeKeyboardView) owner).renderContent(8, composeScope);
        } else {
            composeScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    /**
     * 0 selects the renderContent branch; any other value selects the icon branch.
     */
    public final int variant;
    public final Object owner;
}
