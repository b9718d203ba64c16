/*
 * An abstract Compose-backed view that subclasses fill through renderContent. content() provides
 * the current density with the font scale pinned to 1. It then runs ContentLambda, which applies
 * KeyboardTheme around a variant-0 ButtonContentLambda, which calls renderContent. When the
 * restart group yields a scope, a ReapplyLambda is installed so that a restart calls content()
 * again. The constructor sets the default composition strategy and sets no parent composition
 * context.
 */
package app.weltelin;

import android.content.Context;
import android.util.AttributeSet;

import lambdas.ComposableLambdas;

import platform.ComposeViewBase;
import platform.CompositionStrategy;
import platform.DimensionKeys;

import runtime.ComposeScope;
import runtime.ComposerImpl;
import runtime.LocalProvider;
import runtime.ProvidableLocal;
import runtime.RestartScope;

import unit.FixedDensity;
import unit.ScreenDensity;

/**
 * A custom compose view whose content is drawn by {@link #renderContent}.
 */
public abstract class ComposeKeyboardView
        extends ComposeViewBase {

    public ComposeKeyboardView(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setViewCompositionStrategy(CompositionStrategy.Default.INSTANCE);
        setParentCompositionContext(null);
    }

    @Override
    public final void content(int changed, ComposeScope composeScope) {
        ComposerImpl composer = composeScope.startRestartGroup(1464110012);
        // The dirty flags are 4 when the composer reports this view as changed and 2 otherwise,
        // ORed with the caller's flags. With changed = 0 and no change, dirty is 2, so (dirty & 3)
        // == 2 and the body may be skipped.
        int dirty = (composer.changed(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Provide the current density with a font scale of 1
            ProvidableLocal densityLocal = DimensionKeys.DENSITY;
            float density = ((ScreenDensity) composer.consume(densityLocal)).getDensity();
            // The replacement density copies only the ambient density value, so sp-based sizes
            // inside the content ignore the user's font scale.
            LocalProvider.provide(densityLocal.provides(new FixedDensity(density, 1.0f)),
                    ComposableLambdas.remember(-308612996, new ContentLambda(this), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdateScope = composer.endRestartGroup();
        // The restart block is installed only when endRestartGroup returns a scope. It keeps the
        // changed value from this call.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new ReapplyLambda(this, changed);
        }
    }

    /**
     * The variant-0 ButtonContentLambda calls this with changed set to 8.
     */
    public abstract void renderContent(int changed, ComposeScope composer);
}
