/*
 * Holds four nullable drawing objects for a border: a bitmap, a canvas wrapper, a draw scope and a
 * path. They are public mutable fields that start null and are filled in by callers. Equality,
 * hashing and the string form are all built from these four fields in declaration order.
 */
package app.ui2;

import drawscope.CanvasDrawScope;

import graphics.BitmapImage;
import graphics.CanvasWrapper;
import graphics.MutablePath;

import kotlin.jvm.internal.Intrinsics;

public final class BorderCache {
    public BitmapImage imageBitmap = null;
    public CanvasWrapper canvas = null;
    public CanvasDrawScope canvasDrawScope = null;
    public MutablePath borderPath = null;

    public BorderCache(int i) {
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderCache)) {
            return false;
        }
        BorderCache that = (BorderCache) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on this side's
        // field, so a cache with unset fields can be compared without throwing.
        boolean fieldsEqual = Intrinsics.areEqual(this.imageBitmap, that.imageBitmap) && Intrinsics.areEqual(this.canvas, that.canvas) && Intrinsics.areEqual(this.canvasDrawScope, that.canvasDrawScope) && Intrinsics.areEqual(this.borderPath, that.borderPath);
        return fieldsEqual;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        BitmapImage imageBitmap = this.imageBitmap;
        if (imageBitmap == null) {
            i = 0;
        } else {
            i = imageBitmap.hashCode();
        }
        // Each field's hash, or 0 when null, is added to the running total, which is then
        // multiplied by 31 before the next field. The last field is added with no final multiply,
        // so a cache with all four fields null hashes to 0.
        int result = i * 31;
        CanvasWrapper canvas = this.canvas;
        if (canvas == null) {
            i = 0;
        } else {
            i = canvas.hashCode();
        }
        result = (result + i) * 31;
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        if (canvasDrawScope == null) {
            i = 0;
        } else {
            i = canvasDrawScope.hashCode();
        }
        result = (result + i) * 31;
        MutablePath borderPath = this.borderPath;
        if (borderPath == null) {
            i = 0;
        } else {
            i = borderPath.hashCode();
        }
        result = (result + i);
        return result;
    }

    @Override
    public final String toString() {
        String imageBitmapStr;
        String canvasStr;
        String canvasDrawScopeStr;
        String borderPathStr;
        // String.valueOf prints "null" for an unset field, so an empty cache still formats without
        // calling a method on null.
        imageBitmapStr = String.valueOf(this.imageBitmap);
        canvasStr = String.valueOf(this.canvas);
        canvasDrawScopeStr = String.valueOf(this.canvasDrawScope);
        borderPathStr = String.valueOf(this.borderPath);
        return "BorderCache(imageBitmap=" + imageBitmapStr + ", canvas=" + canvasStr + ", canvasDrawScope=" + canvasDrawScopeStr + ", borderPath=" + borderPathStr + ")";
    }
}
