/*
 * Ignores the requested size, layout direction and density, and on every call returns a new fixed
 * shape bound to the captured layout state.
 */
package app.viewmodel;

import graphics.TextLayoutState;
import graphics.TextShape;
import graphics.TextShapeFactory;
import unit.DensityProvider;
import unit.LayoutDirectionProvider;

public final class ShapeProvider implements TextShapeFactory {
    public final TextLayoutState state;

    public ShapeProvider(TextLayoutState textLayoutState) {
        this.state = textLayoutState;
    }

    @Override // graphics.TextShapeFactory
    public final TextShape create(long j, LayoutDirectionProvider layoutDirection, DensityProvider density) {
        return new TextShape.Fixed(this.state);
    }
}
