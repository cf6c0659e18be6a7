/*
 * Function with two behaviors chosen by kind. Kind 0 records the argument as a read for the use
 * case's current observer entry, under the use case's lock. Other kinds build the draw result for
 * a BorderNode from a DrawCacheScope. They compute a pixel stroke width from the node's width and
 * the density, get the shape's outline, and pick a drawer for that outline: an offscreen bitmap
 * for generic paths, a direct stroke for simple rounded rects, a cut path for other rounded rects,
 * and a stroke or fill for rectangles. A negative width or an empty area draws the content alone.
 */
package app.install;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.primitives.NoBranchMatchedException;
import app.primitives.UnitValue;

import bitmaps.ImageBitmaps;

import border.BorderCache;
import border.BorderNode;
import border.CachedBitmapDraw;
import border.ContentOnlyDraw;
import border.CornerMath;
import border.GenericOutlineDraw;
import border.PathBorderDraw;
import border.RectBorderDraw;
import border.RoundRectBorderDraw;

import canvases.CanvasFactory;

import draw.DrawCacheScope;
import draw.DrawResult;

import drawscope.DrawScope;
import drawscope.DrawStyle;
import drawscope.DrawingScope;
import drawscope.FillStyle;
import drawscope.StrokeStyle;

import geometry.Rect;
import geometry.RoundRect;
import geometry.SizeMath;

import graphics.AndroidPath;
import graphics.BitmapDrawCanvas;
import graphics.BlendColorFilter;
import graphics.BlendModeFilters;
import graphics.BlendModeSupport;
import graphics.BlendModes;
import graphics.Brush;
import graphics.ColorInts;
import graphics.Colors;
import graphics.DrawCanvas;
import graphics.ImageBitmapImpl;
import graphics.ImageConfig;
import graphics.Outline;
import graphics.Path;
import graphics.Paths;
import graphics.SolidColor;

import intrinsics.Intrinsics;
import intrinsics.ObjectRef;

import kotlin.jvm.functions.Function1;

import scatter.ReadTokenMap;

import shapes.RoundRects;

import units.Density;
import units.Dp;
import units.IntSizes;
import units.LayoutDirection;

public final class PainterDrawer implements Function1 {
    public final int kind;
    public final Object target;

    public PainterDrawer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    ProcessSaveDownloadedApkUseCase useCase = (ProcessSaveDownloadedApkUseCase) target;
                    synchronized (useCase.lock) {
                        // The entry, its current scope and its token must already be set;
                        // checkNotNull throws if the entry or the scope is null.
                        ProcessSaveDownloadedApkUseCase.Entry entry = useCase.currentEntry;
                        Intrinsics.checkNotNull(entry);
                        Object scope = entry.currentScope;
                        Intrinsics.checkNotNull(scope);
                        int token = entry.currentToken;
                        ReadTokenMap<Object> reads = entry.currentScopeReads;
                        // The read map is created on the first read in a scope. It is stored both
                        // as the entry's current map and under the scope in scopeToValues, so
                        // later reads in the same scope reuse it.
                        if (reads == null) {
                            reads = new ReadTokenMap<>(null);
                            entry.currentScopeReads = reads;
                            entry.scopeToValues.put(scope, reads);
                        }
                        // The argument is recorded together with the current token, the scope and
                        // that scope's read map.
                        entry.recordRead(obj, token, scope, reads);
                    }
                    return UnitValue.instance;
                }
            default:
                {
                    BorderNode node = (BorderNode) target;
                    DrawCacheScope scope = (DrawCacheScope) obj;
                    float width = node.width;
                    DrawResult result;
                    // A border is drawn only when density times width is not negative and the
                    // smaller side of the size is positive. For example, a width of -1 or a 0×50
                    // size skips to drawing the content alone.
                    if (scope.getDensity() * width >= 0.0F && SizeMath.minDimension(scope.params.size()) > 0.0F) {
                        float strokeWidth;
                        if (Dp.areEqual(node.width, 0.0F)) {
                            // a zero width still draws a hairline
                            strokeWidth = 1.0F;
                        } else {
                            float currentWidth = node.width;
                            // Non-zero widths are converted to pixels and rounded up. For example,
                            // 1.5 at density 2 gives ceil(3.0) = 3, and 1.2 at density 2 gives
                            // ceil(2.4) = 3.
                            strokeWidth = (float) Math.ceil(scope.getDensity() * currentWidth);
                        }
                        float minDimension = SizeMath.minDimension(scope.params.size());
                        float two = 2;
                        // The stroke is capped at half the smaller side, rounded up. On a 40×5
                        // area, ceil(5 / 2) = 3, so a 4 px stroke becomes 3.
                        float min = Math.min(strokeWidth, (float) Math.ceil(minDimension / two));
                        // Insetting by half the stroke keeps a stroke centered on the inset edge
                        // fully inside the bounds.
                        float halfStroke = min / two;
                        // topLeft packs halfStroke as raw float bits into both halves of a long,
                        // with x in the high 32 bits and y in the low 32 bits.
                        long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        // The size is packed the same way: width in the high 32 bits and height in
                        // the low 32 bits. Both shrink by one full stroke, half on each side; for
                        // example, 100×40 with stroke 4 gives 96×36.
                        float insetWidth = Float.intBitsToFloat((int) (scope.params.size() >> 32)) - min;
                        float insetHeight = Float.intBitsToFloat((int) (scope.params.size() & 0xffffffffL)) - min;
                        long widthBits = Float.floatToRawIntBits(insetWidth);
                        // borderSize packs insetWidth into the high 32 bits and insetHeight into
                        // the low 32 bits, matching the layout of topLeft.
                        long borderSize = Float.floatToRawIntBits(insetHeight) & 0xffffffffL | widthBits << 32;
                        // doubleStroke decides whether to fill the area, and it is also the stroke
                        // width used for generic outlines.
                        float doubleStroke = min * two;
                        // the border covers the whole area when it is wider than half the size
                        boolean fillArea;
                        // For example, stroke 3 on a 40×5 area gives doubleStroke 6, which is
                        // greater than 5, so the whole area is filled.
                        if (doubleStroke > SizeMath.minDimension(scope.params.size())) {
                            fillArea = true;
                        } else {
                            fillArea = false;
                        }
                        // The outline is rebuilt from the node's shape on each call, using the
                        // current size, the layout direction and the scope as density.
                        Outline outline = node.shape.createOutline(scope.params.size(), scope.params.getLayoutDirection(), scope);
                        if (outline instanceof Outline.Generic) {
                            Brush brush = node.brush;
                            Outline.Generic generic = (Outline.Generic) outline;
                            Path outlinePath = generic.path;
                            if (fillArea) {
                                // A filled generic outline is drawn through GenericOutlineDraw,
                                // with no bitmap.
                                result = scope.onDrawWithContent(new GenericOutlineDraw(0, generic, brush));
                            } else {
                                int config;
                                BlendColorFilter colorFilter;
                                // A solid-color brush picks bitmap config 1 and a color filter
                                // built from its color at full alpha with blend mode 5. Any other
                                // brush uses config 0 and no filter.
                                if (brush instanceof SolidColor) {
                                    long color = Colors.withAlpha(((SolidColor) brush).color, 1.0F);
                                    ColorFilter filter;
                                    // On API 29 and up, the filter comes from BlendModeFilters;
                                    // older versions use a PorterDuffColorFilter with the
                                    // corresponding PorterDuff mode.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        BlendModeSupport.ensureLoaded();
                                        filter = BlendModeFilters.create(ColorInts.toArgb(color), BlendModes.toBlendMode(5));
                                    } else {
                                        int argb = ColorInts.toArgb(color);
                                        PorterDuff.Mode mode = BlendModes.toPorterDuffMode(5);
                                        filter = new PorterDuffColorFilter(argb, mode);
                                    }
                                    colorFilter = new BlendColorFilter(color, 5, filter);
                                    config = 1;
                                } else {
                                    config = 0;
                                    colorFilter = null;
                                }
                                Rect bounds = outlinePath.getBounds();
                                // The node's BorderCache and its path are created on first use and
                                // then reused across draws; reset clears the previous contents of
                                // the path.
                                if (node.cache == null) {
                                    node.cache = new BorderCache(0);
                                }
                                BorderCache cache = node.cache;
                                Intrinsics.checkNotNull(cache);
                                AndroidPath path = cache.path;
                                if (path == null) {
                                    path = Paths.create();
                                    cache.path = path;
                                }
                                path.reset();
                                Path.addRect(path, bounds);
                                // The path starts as the outline's bounds rectangle and is
                                // combined with the outline path through op mode 0; this result is
                                // drawn in the second pass.
                                path.op(path, outlinePath, 0);
                                ObjectRef bitmapRef = new ObjectRef<>();
                                float right = bounds.right;
                                float top = bounds.top;
                                float left = bounds.left;
                                // The bitmap size is the bounds rounded up to whole pixels, packed
                                // with width high and height low. For example, a left of 0.5 and a
                                // right of 10.2 give ceil(9.7) = 10.
                                int bitmapWidth = (int) (float) Math.ceil(right - left);
                                long bitmapSize = (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL | (long) bitmapWidth << 32;
                                BorderCache bitmapCache = node.cache;
                                Intrinsics.checkNotNull(bitmapCache);
                                ImageBitmapImpl bitmap = bitmapCache.bitmap;
                                BitmapDrawCanvas canvas = bitmapCache.canvas;
                                ImageConfig currentConfig;
                                if (bitmap != null) {
                                    int value = bitmap.config();
                                    currentConfig = new ImageConfig(value);
                                } else {
                                    currentConfig = null;
                                }
                                int compatible;
                                // With no bitmap, compatible is 0. A cached bitmap with config 0
                                // is compatible with any requested config. Any other cached config
                                // must equal the requested one; for example, a cached config 1
                                // with a requested config 0 gives 0.
                                if (currentConfig == null || currentConfig.value != 0) {
                                    ImageConfig checkedConfig;
                                    if (bitmap != null) {
                                        int value = bitmap.config();
                                        checkedConfig = new ImageConfig(value);
                                    } else {
                                        checkedConfig = null;
                                    }
                                    if (checkedConfig == null || config != checkedConfig.value) {
                                        compatible = 0;
                                    } else {
                                        compatible = 1;
                                    }
                                } else {
                                    compatible = 1;
                                }
                                // reuse the cached bitmap when it is large enough and has a fitting config
                                reuse: {
                                    if (bitmap != null) {
                                        Bitmap androidBitmap = bitmap.bitmap;
                                        // Reuse compares the bounds-based bitmap size against
                                        // the bitmap; a larger size forces a new bitmap sized to
                                        // the bounds.
                                        if (canvas != null && (!((int) (bitmapSize >> 32)
                                                > androidBitmap.getWidth()) && !((int) (bitmapSize & 0xffffffffL)
                                                > androidBitmap.getHeight()) && compatible != 0)) {
                                            break reuse;
                                        }
                                    }
                                    // A new bitmap and canvas replace the cached ones whenever
                                    // there is no bitmap or no canvas, the bitmap is too small in
                                    // either dimension, or the config is incompatible.
                                    bitmap = ImageBitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
                                    bitmapCache.bitmap = bitmap;
                                    canvas = CanvasFactory.create(bitmap);
                                    bitmapCache.canvas = canvas;
                                }
                                // The DrawingScope is created once per cache and is then reused
                                // for every offscreen draw.
                                DrawingScope drawingScope = bitmapCache.drawScope;
                                if (drawingScope == null) {
                                    drawingScope = new DrawingScope();
                                    bitmapCache.drawScope = drawingScope;
                                }
                                DrawingScope.DrawingContext drawContext = drawingScope.drawContext;
                                DrawingScope.DrawParams drawParams = drawingScope.drawParams;
                                long drawSize = IntSizes.toSize(bitmapSize);
                                DrawScope drawScope = drawingScope;
                                LayoutDirection layoutDirection = scope.params.getLayoutDirection();
                                // The scope's density, layout direction, canvas and size are
                                // saved, pointed at the bitmap for the offscreen passes, and put
                                // back afterwards, so the reused DrawingScope ends in its previous
                                // state.
                                Density previousDensity = drawParams.density;
                                LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
                                DrawCanvas previousCanvas = drawParams.canvas;
                                long previousSize = drawParams.size;
                                // The DrawCacheScope itself supplies the density for the offscreen
                                // drawing.
                                drawParams.density = scope;
                                drawParams.layoutDirection = layoutDirection;
                                drawParams.canvas = canvas;
                                drawParams.size = drawSize;
                                canvas.save();
                                // The whole bitmap is first filled with Colors.MASK, before either
                                // border pass draws on it.
                                DrawScope.drawRectDefault(drawScope, Colors.MASK, drawSize, 0.0F, null, 58);
                                float translateX = -left;
                                float translateY = -top;
                                // Translating by the negated bounds origin maps bounds.left and
                                // bounds.top to the bitmap origin; for example, bounds starting at
                                // (10, 20) are translated by (-10, -20).
                                drawContext.transform.translate(translateX, translateY);
                                try {
                                    // The outline is stroked at doubleStroke. A stroke is centered
                                    // on its path, so half of that width, one computed stroke,
                                    // lies inside the outline.
                                    DrawScope.drawPathDefault(drawScope, generic.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, 30), null, 52);
                                    float scopeWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                                    float one = 1;
                                    // The scale grows the second pass by one pixel in each
                                    // dimension around the center; for example, a width of 100
                                    // gives 101 / 100 = 1.01.
                                    float scaleX = (scopeWidth + one) / Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) + one)
                                            / Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                                    long center = drawScope.getCenter();
                                    long savedSize = drawContext.getSize();
                                    // The scaled pass runs inside its own canvas save and restore,
                                    // and the draw context size is put back afterwards.
                                    drawContext.getCanvas().save();
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, center);
                                        DrawScope.drawPathDefault(drawScope, path, brush, 0.0F, null, null, 28);
                                    } finally {
                                        drawContext.getCanvas().restore();
                                        drawContext.setSize(savedSize);
                                    }
                                } finally {
                                    // The translation is undone in finally, so the shared
                                    // transform is left as it was found even if drawing throws.
                                    drawContext.transform.translate(-translateX, -translateY);
                                }
                                canvas.restore();
                                drawParams.density = previousDensity;
                                drawParams.layoutDirection = previousLayoutDirection;
                                drawParams.canvas = previousCanvas;
                                drawParams.size = previousSize;
                                // The bitmap is prepared for drawing, then handed through
                                // bitmapRef to CachedBitmapDraw, together with the bounds, the
                                // packed size and the optional color filter.
                                bitmap.prepareToDraw();
                                bitmapRef.element = bitmap;
                                result = scope.onDrawWithContent(new CachedBitmapDraw(bounds, bitmapRef, bitmapSize, colorFilter));
                            }
                        } else if (outline instanceof Outline.Rounded) {
                            Brush brush = node.brush;
                            RoundRect roundRect = ((Outline.Rounded) outline).roundRect;
                            // A round rect that RoundRects.isSimple accepts is stroked directly at
                            // width min. It uses only the top-left corner radius and is placed by
                            // topLeft and borderSize.
                            if (RoundRects.isSimple(roundRect)) {
                                long cornerRadius = roundRect.topLeftRadius;
                                StrokeStyle stroke = new StrokeStyle(min, 0.0F, 0, 0, 30);
                                result = scope.onDrawWithContent(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, min, topLeft, borderSize, stroke));
                            } else {
                                // Other round rects reuse the cached path. It holds the outer
                                // rounded rect, with the inner one cut away unless the area is
                                // filled.
                                if (node.cache == null) {
                                    node.cache = new BorderCache(0);
                                }
                                BorderCache cache = node.cache;
                                Intrinsics.checkNotNull(cache);
                                AndroidPath path = cache.path;
                                if (path == null) {
                                    path = Paths.create();
                                    cache.path = path;
                                }
                                path.reset();
                                Path.addRoundRect(path, roundRect);
                                if (!fillArea) {
                                    // cut out the inner rounded rect so only the border remains
                                    AndroidPath innerPath = Paths.create();
                                    // The inner rect runs from min to width - min and height -
                                    // min; for example, 100×40 with stroke 4 gives (4, 4, 96, 36).
                                    float innerRight = roundRect.getWidth() - min;
                                    float innerBottom = roundRect.getHeight() - min;
                                    // Each inner corner radius is derived from the outer one and
                                    // the stroke through CornerMath.shrink. The RoundRect
                                    // constructor receives them in the order top-left, top-right,
                                    // bottom-right, bottom-left.
                                    long topLeftRadius = CornerMath.shrink(roundRect.topLeftRadius, min);
                                    long topRightRadius = CornerMath.shrink(roundRect.topRightRadius, min);
                                    long bottomLeftRadius = CornerMath.shrink(roundRect.bottomLeftRadius, min);
                                    long bottomRightRadius = CornerMath.shrink(roundRect.bottomRightRadius, min);
                                    Path.addRoundRect(innerPath, new RoundRect(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    // op mode 0 combines the outer and inner paths into the cached
                                    // path, which PathBorderDraw then draws.
                                    path.op(path, innerPath, 0);
                                }
                                result = scope.onDrawWithContent(new PathBorderDraw(0, path, brush));
                            }
                        } else {
                            // Rectangle is the last accepted outline type; any other outline
                            // throws NoBranchMatchedException.
                            if (!(outline instanceof Outline.Rectangle)) {
                                throw new NoBranchMatchedException();
                            }
                            Brush brush = node.brush;
                            // When filling, the whole size is drawn from the origin with
                            // FillStyle. Otherwise a stroke of width min is drawn inset by half a
                            // stroke; for example, 100×40 with stroke 4 draws a 96×36 rect at (2,
                            // 2).
                            long rectTopLeft = fillArea ? 0L : topLeft;
                            long rectSize = fillArea ? scope.params.size() : borderSize;
                            DrawStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(min, 0.0F, 0, 0, 30);
                            result = scope.onDrawWithContent(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                        }
                    } else {
                        // ContentOnlyDraw is used for a negative scaled width or an area whose
                        // smaller side is 0.
                        result = scope.onDrawWithContent(new ContentOnlyDraw(0));
                    }
                    return result;
                }
        }
    }
}
