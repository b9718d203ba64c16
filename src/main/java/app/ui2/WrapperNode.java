/*
 * Draw modifier that keeps a PlainIndication and draws only the node's own content, adding nothing
 * of its own. Folding applies the operation once to this element, and then and all pass their work
 * to helper functions.
 */
package app.ui2;

public final class WrapperNode implements draw.DrawModifier {
    public final PlainIndication indication;

    public WrapperNode(PlainIndication indication) {
        this.indication = indication;
    }

    @Override
    public final void draw(uinode.DrawingScope scope) {
        // Serves only as a null check on the indication, so a null indication throws before any
        // drawing.
        this.indication.getClass();
        scope.drawContent();
    }

    @Override
    public final Object foldIn(Object initial, functions.BinaryCallback operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ui.UiModifier then(ui.UiModifier other) {
        return com.google.android.gms.internal.mlkit_vision_digital_ink.w_2.a(this, other);
    }

    @Override
    public final boolean all(functions.BooleanCallback predicate) {
        return com.google.android.gms.internal.mlkit_vision_digital_ink.x_2.a(this, predicate);
    }
}
