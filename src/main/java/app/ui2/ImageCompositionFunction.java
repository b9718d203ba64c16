/*
 * Restart block for ContainerComposable.renderBox. It captures every argument of one call and,
 * when invoked with a compose scope, calls renderBox again with them. The changed flags get bit 0
 * set and pass through ChangedFlags.update. defaultsChanged is passed unchanged, so defaulted
 * parameters keep resolving to their defaults.
 */
package app.ui2;

public final class ImageCompositionFunction implements functions.BinaryCallback {
    public final painting.Painter painter;
    public final String contentDescription;
    public final ui.UiModifier modifier;
    public final ui.UiAlignment alignment;
    public final measure.ContentScale contentScale;
    public final float alpha;
    public final graphics.TintFilter colorFilter;
    /**
     * Change bits supplied by the original caller.
     */
    public final int changed;
    /**
     * Marks which parameters were defaulted, using bits 16, 32 and 64 as renderBox reads them.
     */
    public final int defaultsChanged;

    public ImageCompositionFunction(
            painting.Painter painter,
            String contentDescription,
            ui.UiModifier modifier,
            ui.UiAlignment alignment,
            measure.ContentScale contentScale,
            float alpha,
            graphics.TintFilter colorFilter,
            int changed,
            int defaultsChanged) {
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override
    public final Object invoke(Object composeScope0, Object object1) {
        runtime.ComposeScope composeScope = (runtime.ComposeScope) composeScope0;
        ((Integer) object1).intValue();
        int newChanged = changes.ChangedFlags.update(changed | 1);
        ContainerComposable.renderBox(
                painter,
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter,
                composeScope,
                newChanged,
                defaultsChanged);
        return base.Unit.INSTANCE;
    }
}
