/*
 * Implements a one-argument function with two unrelated behaviours chosen by kind. Kind 0 takes a
 * tab index for a HomeActivity and either opens the current setting item or moves the view pager
 * to that tab. Any other kind takes a DrawCacheScope for a SizedLayoutNode and returns the draw
 * result for its border: a width is derived from the node weight, density and size, then the
 * outline type picks a plain rectangle, a rounded rectangle, or a generic path drawn into a cached
 * bitmap. The node's BorderCache keeps the path, bitmap, canvas and draw scope for reuse across
 * calls.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.settings2.SettingItem;

import app.ui2.BorderCache;
import app.ui2.CachedBitmapBorderDraw;
import app.ui2.CornerRadii;
import app.ui2.EmptyDraw;
import app.ui2.FilledOutlineDraw;
import app.ui2.PathBorderDraw;
import app.ui2.RectBorderDraw;
import app.ui2.RoundRectBorderDraw;
import app.ui2.SizedLayoutNode;

import bitmaps.ImageBitmaps;

import checks.Nulls;

import imagedecode.PathShapes;

import com.ixtebex.home.HomeActivity;
import com.google.android.gms.internal.play_billing.a5_2;

import drawcache.DrawCacheScope;
import drawcache.DrawOutcome;

import drawscope.CanvasDrawScope;
import drawscope.FillStyle;
import drawing.StrokeStyle;

import helpers.ColorSpaceErrorUtils;

import kotlin.jvm.functions.Function1;

import geometry.Bounds;
import geometry.RoundedRect;
import geometry.SizeMath;

import graphics.BitmapConfig;
import graphics.BitmapImage;
import graphics.CanvasHolder;
import graphics.CanvasWrapper;
import graphics.Colors;
import graphics.DrawCanvas;
import graphics.MutablePath;
import graphics.PaintBrush;
import graphics.Paths;
import graphics.ShapeOutline;
import graphics.ShapePath;
import graphics.SolidBrush;
import graphics.TintFilter;

import kotlin.jvm.internal.Ref.ObjectRef;

import units.DensityProvider;
import units.DpMath;
import androidx.compose.ui.unit.LayoutDirection;
import units.SizeConversions;

/**
 * Function with two behaviours chosen by {@code kind}: selecting a home tab,
 * or building the border drawing of a node from its outline.
 */
public final class TabSelectOrDrawFunction implements Function1 {
    public final int kind;
    public final Object target;

    public TabSelectOrDrawFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                Integer tab = (Integer) p;
                int companionState = HomeActivity.companionState;
                SettingItem settingItem = activity.getSettingItem();
                // The setting item opens only when tab 2 is chosen while both the pager and the
                // bottom bar already show 2; choosing 0 while on 2 switches pages, and choosing
                // the page already shown otherwise does nothing.
                if (settingItem != null && tab.intValue() == 2 && activity.binding.viewPager.getCurrentItem() == 2 && activity.binding.bottomNav.getSelectedTab() == 2) {
                    settingItem.open();
                } else if (tab.intValue() != activity.binding.viewPager.getCurrentItem()) {
                    // Passing false makes the pager jump without a smooth scroll.
                    activity.binding.viewPager.setCurrentItem(tab, false);
                }
                return null;
            }

            default: {
                SizedLayoutNode node = (SizedLayoutNode) this.target;
                DrawCacheScope drawScope = (DrawCacheScope) p;
                float width = node.weight;
                DrawOutcome out;
                // Draw a border only when the width is not negative and the area is not empty
                if (drawScope.getDensity() * width >= 0f && SizeMath.minDimension(drawScope.cacheParams.getSize()) > 0f) {
                    // A weight of zero still gives a 1-pixel stroke; otherwise the scaled width is
                    // rounded up, e.g. weight 1.5 at density 2.75 gives 4.125, so 5.
                    float strokeWidth = DpMath.areEqual(node.weight, 0.0f)
                        ? 1.0f
                        : (float) Math.ceil(drawScope.getDensity() * node.weight);
                    // The width is capped at half the smaller side, rounded up: in a 100 by 8 area
                    // the 5 becomes 4, and in a 100 by 7 area the cap is ceil(3.5) = 4.
                    float borderWidth = Math.min(strokeWidth, (float) Math.ceil(SizeMath.minDimension(drawScope.cacheParams.getSize()) / 2f));
                    // Half the width is packed as float bits on both axes, x in the high 32 bits
                    // and y in the low 32, giving the top-left inset.
                    long halfStrokeOffset = (long) Float.floatToRawIntBits(borderWidth / 2f) << 32 | Float.floatToRawIntBits(borderWidth / 2f) & 0xffffffffL;
                    // The size minus the width on each axis, packed the same way: 100 by 40 with
                    // width 4 gives 96 by 36 at inset 2, and a 4-wide band centred on that rect
                    // spans 0..100 by 0..40.
                    long imageSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.cacheParams.getSize() >> 32)) - borderWidth) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.cacheParams.getSize() & 4294967295L)) - borderWidth) & 0xffffffffL;
                    // When twice the width exceeds the smaller side the shape is filled instead of
                    // stroked: 100 by 7 with width 4 gives 8 > 7 and fills, while 100 by 8 gives 8
                    // > 8, false, and strokes.
                    boolean fillsShape = borderWidth * 2f > SizeMath.minDimension(drawScope.cacheParams.getSize());
                    ShapeOutline outline = node.shape.createOutline(drawScope.cacheParams.getSize(), drawScope.cacheParams.getLayoutDirection(), drawScope);
                    if (outline instanceof ShapeOutline.Generic) {
                        PaintBrush brush = node.brush;
                        ShapeOutline.Generic rounded = (ShapeOutline.Generic) outline;
                        ShapePath path = rounded.path;
                        if (fillsShape) {
                            out = drawScope.drawBehind(new FilledOutlineDraw(rounded, brush));
                        } else {
                            TintFilter colorFilter = null;
                            int useImage = 0;
                            // A solid brush selects bitmap config value 1 rather than 0 and keeps
                            // a TintFilter with the brush colour at full alpha for the final draw;
                            // other brushes get no filter.
                            if (brush instanceof SolidBrush) {
                                colorFilter = new TintFilter(Colors.withAlpha(((SolidBrush) brush).color, 1.0f), 5);
                                useImage = 1;
                            }
                            // Re-use pre-allocated Path and Canvas
                            Bounds bounds = path.getBounds();
                            // The node's BorderCache and its path are created on first use and
                            // kept on the node for later calls.
                            if (node.pending == null) {
                                node.pending = new BorderCache(0);
                            }

                            BorderCache cache2 = node.pending;
                            cache2.getClass();
                            MutablePath borderShape = cache2.borderPath;
                            if (borderShape == null) {
                                borderShape = Paths.create();
                                cache2.borderPath = borderShape;
                            }

                            // The reused path is cleared, set to the outline's bounding rectangle
                            // and combined with the outline path by op mode 0; it is drawn later
                            // under a small scale.
                            borderShape.reset();
                            PathShapes.addRect(borderShape, bounds);
                            borderShape.op(borderShape, path, 0);
                            ObjectRef cachedResources = new ObjectRef<>();
                            // Bounds width and height are rounded up to whole pixels and packed as
                            // ints, width high and height low: bounds 10.2..60.7 by 5..35 give 51
                            // by 30.
                            long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - bounds.left) << 32 | (int) (float) Math.ceil(bounds.bottom - bounds.top) & 0xffffffffL;
                            BorderCache cache3 = node.pending;
                            cache3.getClass();
                            BitmapImage image = cache3.imageBitmap;
                            CanvasWrapper bitmapCanvas = cache3.canvas;
                            BitmapConfig currentConfig;
                            if (image != null) {
                                currentConfig = new BitmapConfig(image.getConfig());
                            } else {
                                currentConfig = null;
                            }

                            boolean compatibleConfig;
                            // A cached bitmap with config value 0 counts as compatible for any
                            // brush, one with another value only when it equals useImage, and no
                            // cached bitmap gives false; a cached value 1 suits a solid brush but
                            // not another brush, whose useImage is 0.
                            if (currentConfig == null || currentConfig.value != 0) {
                                BitmapConfig config = image != null ? new BitmapConfig(image.getConfig()) : null;
                                compatibleConfig = Nulls.isNotNull(config) && useImage == config.value;
                            } else {
                                compatibleConfig = true;
                            }

                            reuse1:
                            {
                                if (image != null) {
                                    Bitmap original = image.bitmap;
                                    // The cached bitmap is reused only with a canvas, a matching
                                    // config, and a bounds size no larger than the bitmap. Otherwise
                                    // a new bitmap of the bounds size and a canvas on it replace
                                    // the cached pair.
                                    if (bitmapCanvas != null && !((int) (bitmapSize >> 32) > original.getWidth()) && !((int) (bitmapSize & 4294967295L) > original.getHeight()) && compatibleConfig) {
                                        break reuse1;
                                    }
                                }

                                // The new bitmap takes the bitmap size and useImage as its config
                                // and gets its own canvas; both replace the cached pair for the
                                // next call.
                                image = ImageBitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 4294967295L), useImage);
                                cache3.imageBitmap = image;
                                Canvas platformCanvas = CanvasHolder.SHARED_CANVAS;
                                CanvasWrapper newCanvas = new CanvasWrapper();
                                newCanvas.canvas = new Canvas(image.bitmap);
                                bitmapCanvas = newCanvas;
                                cache3.canvas = newCanvas;
                            }

                            CanvasDrawScope canvasDrawScope = cache3.canvasDrawScope;
                            if (canvasDrawScope == null) {
                                canvasDrawScope = new CanvasDrawScope();
                                cache3.canvasDrawScope = canvasDrawScope;
                            }

                            CanvasDrawScope.DrawContext drawParams = canvasDrawScope.drawContext;
                            CanvasDrawScope.DrawParams params = canvasDrawScope.drawParams;
                            long outlineSize = SizeConversions.toSize(bitmapSize);
                            LayoutDirection layoutDirection = drawScope.cacheParams.getLayoutDirection();
                            // The shared draw scope's density, layout direction, canvas and size
                            // are saved and pointed at the current draw scope, this layout
                            // direction, the bitmap canvas and the bitmap size; they are put back
                            // after drawing into the bitmap.
                            DensityProvider previousDensity = params.density;
                            LayoutDirection previousLayoutDirection = params.layoutDirection;
                            DrawCanvas previousCanvas = params.canvas;
                            long previousSize = params.size;
                            params.density = drawScope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = bitmapCanvas;
                            params.size = outlineSize;
                            bitmapCanvas.save();
                            com.bumptech.glide.b.h(canvasDrawScope, Colors.BLACK, outlineSize, 0.0f, 58);
                            // Translating by minus the bounds origin moves the outline into the
                            // bitmap: bounds starting at (10.2, 5) put that point at (0, 0).
                            float offsetX = -bounds.left;
                            float offsetY = -bounds.top;
                            drawParams.transform.translate(offsetX, offsetY);
                            try {
                                com.bumptech.glide.b.f(canvasDrawScope, rounded.path, brush, 0.0f, new StrokeStyle(borderWidth * 2f, 0.0f, 0, 0, 30), 52);
                                // These factors grow the draw size by one pixel per axis, applied
                                // around the scope's center: a 51 by 30 size gives 52/51 and
                                // 31/30.
                                float scaleX = (Float.intBitsToFloat((int) (drawParams.getSize() >> 32)) + 1) / Float.intBitsToFloat((int) (drawParams.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawParams.getSize() & 4294967295L)) + 1) / Float.intBitsToFloat((int) (drawParams.getSize() & 4294967295L));
                                long center = canvasDrawScope.getCenter();
                                long previousDrawSize = drawParams.getSize();
                                // The save, and the restore and size reset in finally, keep the
                                // scale from reaching later drawing even if the inner draw throws;
                                // the outer finally likewise undoes the translation.
                                drawParams.getCanvas().save();
                                try {
                                    drawParams.transform.scale(scaleX, scaleY, center);
                                    com.bumptech.glide.b.f(canvasDrawScope, borderShape, brush, 0.0f, null, 28);
                                } finally {
                                    drawParams.getCanvas().restore();
                                    drawParams.setSize(previousDrawSize);
                                }
                            } finally {
                                drawParams.transform.translate(-offsetX, -offsetY);
                            }

                            bitmapCanvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousLayoutDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // Once the bitmap is filled it is prepared for drawing and handed to
                            // the border draw through an ObjectRef, together with the bounds,
                            // bitmap size and optional tint filter.
                            image.prepareToDraw();
                            cachedResources.element = image;
                            out = drawScope.drawBehind(new CachedBitmapBorderDraw(bounds, cachedResources, bitmapSize, colorFilter));
                        }
                    } else if (outline instanceof ShapeOutline.Rounded) {
                        PaintBrush brush2 = node.brush;
                        RoundedRect rect = ((ShapeOutline.Rounded) outline).roundRect;
                        // When a5_2.d returns true for the rect, only its top-left radius is
                        // passed on and the border is one stroked rounded rect using the inset and
                        // shrunk size computed above.
                        if (a5_2.d(rect)) {
                            long cornerRadius = rect.topLeftRadius;
                            StrokeStyle style = new StrokeStyle(borderWidth, 0.0f, 0, 0, 30);
                            out = drawScope.drawBehind(new RoundRectBorderDraw(fillsShape, brush2, cornerRadius, borderWidth / 2f, borderWidth, halfStrokeOffset, imageSize, style));
                        } else {
                            if (node.pending == null) {
                                node.pending = new BorderCache(0);
                            }

                            BorderCache cache4 = node.pending;
                            cache4.getClass();
                            MutablePath outerPath = cache4.borderPath;
                            if (outerPath == null) {
                                outerPath = Paths.create();
                                cache4.borderPath = outerPath;
                            }

                            outerPath.reset();
                            PathShapes.addRoundRect(outerPath, rect);
                            // A stroked border combines the outer path by op mode 0 with an inner
                            // rounded rect inset by the width on each side, its radii passed
                            // through CornerRadii.shrink; a 100 by 40 rect with width 4 gives an
                            // inner rect from (4, 4) to (96, 36). A filled border keeps only the
                            // outer path.
                            if (!fillsShape) {
                                MutablePath innerPath = Paths.create();
                                float right = rect.getWidth() - borderWidth;
                                float bottom = rect.getHeight() - borderWidth;
                                long topLeft = CornerRadii.shrink(rect.topLeftRadius, borderWidth);
                                long topRight = CornerRadii.shrink(rect.topRightRadius, borderWidth);
                                long bottomLeft = CornerRadii.shrink(rect.bottomLeftRadius, borderWidth);
                                long bottomRight = CornerRadii.shrink(rect.bottomRightRadius, borderWidth);
                                PathShapes.addRoundRect(innerPath, new RoundedRect(borderWidth, borderWidth, right, bottom, topLeft, topRight, bottomRight, bottomLeft));
                                outerPath.op(outerPath, innerPath, 0);
                            }

                            out = drawScope.drawBehind(new PathBorderDraw(outerPath, brush2));
                        }
                    } else if (outline instanceof ShapeOutline.Rectangle) {
                        PaintBrush brush3 = node.brush;
                        // A filled rectangle covers the whole size from (0, 0) with FillStyle;
                        // otherwise a stroke of the border width uses the half-width inset and
                        // shrunk size.
                        long topLeft2 = fillsShape ? 0L : halfStrokeOffset;
                        long size = fillsShape ? drawScope.cacheParams.getSize() : imageSize;
                        androidx.datastore.preferences.protobuf.g_2 style2 = fillsShape ? FillStyle.INSTANCE
                            : new StrokeStyle(borderWidth, 0.0f, 0, 0, 30);
                        out = drawScope.drawBehind(new RectBorderDraw(brush3, topLeft2, size, style2));
                    } else {
                        ColorSpaceErrorUtils.throwUnsupported();
                        out = null;
                    }
                } else {
                    // A negative width or an empty area still returns a draw result, built from
                    // EmptyDraw.
                    out = drawScope.drawBehind(new EmptyDraw(0));
                }

                return out;
            }
        }
    }
}
