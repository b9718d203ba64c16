/*
 * Modifier node that hands its drawing to a cache-draw node it delegates to. That node's callback
 * is a TabSelectOrDrawFunction built with this node, so the public weight, brush and shape fields
 * can be reached from it. The semantics hooks all return false, and applySemantics adds no
 * properties.
 */
package app.ui2;

import app.home.TabSelectOrDrawFunction;

public final class ArrowPositionSetter extends uinode.DelegatingModifierNode implements uinode.SemanticsProvider {
    public final draw.CacheDrawNode cacheNode;
    public float weight;
    public graphics.PaintBrush brush;
    public graphics.OutlineShape shape;
    public BorderCache pending;

    public ArrowPositionSetter(float weight, graphics.SolidColorBrush brush, graphics.OutlineShape shape) {
        this.weight = weight;
        this.brush = brush;
        this.shape = shape;
        // Kind 1 selects the callback's behaviour, and passing this node gives the callback access
        // to the fields above.
        draw.CacheDrawNodeImpl dragger = new draw.CacheDrawNodeImpl(new draw.CacheDrawScope(), new TabSelectOrDrawFunction(1, this));
        delegate(dragger);
        this.cacheNode = dragger;
    }

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final boolean mergesDescendantSemantics() {
        return false;
    }

    @Override
    public final boolean importantForBounds() {
        return false;
    }

    @Override
    public final boolean clearsDescendantSemantics() {
        return false;
    }

    @Override
    public final void applySemantics(semantics.WorkDatabaseWriter receiver) {
    }
}
