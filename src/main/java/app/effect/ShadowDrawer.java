/*
 * Draws a layered shadow effect into a Compose DrawScope in a fixed order: inner shadows from the
 * photon config, then a radial glow, then a blurred anti-photon round rect, then a border stroke
 * painted with the brush fill. Each layer is drawn only when its photon, glow or brushFill source
 * is non-null. Paints, blur filters and the glow shader are cached in the shared ShadowDrawState
 * and its PaintState. They are rebuilt only when the blur radius, draw size or glow color they
 * were built for changes, so reusing one state object across frames avoids the rebuilds.
 */
package app.effect;

import android.graphics.BlurMaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import drawing.Color2;
import drawing.ColorUtils;
import drawing.PaintWrapper;
import drawing.Painter;
import drawing.Outline;
import drawing.CanvasHelper;
import drawing.OutlineRenderer;

import geometry.EntityResult;
import geometry.RoundRect;
import geometry.Size2;

import drawscope.DrawScope;
import drawscope.StrokeStyle;

import app.graphics.gesture.InnerShadowKt;

import app.primitives.Pair;
import app.primitives.UnitValue;
import app.primitives.UnexpectedRuntimeException;

import collections.CollectionHelper;
import app.serialization.CollectionUtils;
import app.serialization.CollectionUtilsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowDrawer implements Function1 {
    /**
     * Cache shared across invocations: it holds the glow paint with the size and color it was
     * built for, plus the PaintState with per-index inner-shadow paints and the anti-photon paint.
     */
    public final ShadowDrawState layer;
    public final ResolvedConfig shadow;
    public final Outline outline;
    /**
     * Used on both axes, in canvas units and without conversion, for the glow and anti-photon
     * round rects that span the whole draw area.
     */
    public final float cornerRadius;
    /**
     * When null, no border is drawn.
     */
    public final Painter brushFill;

    public ShadowDrawer(ShadowDrawState cachedState, ResolvedConfig shadowData, Outline outlineRef, float radius, Painter brushRef) {
        this.layer = cachedState;
        this.shadow = shadowData;
        this.outline = outlineRef;
        this.cornerRadius = radius;
        this.brushFill = brushRef;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope recording = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(recording, "drawScope");
        ShadowDrawState state = this.layer;
        // Dereferences the state so that a null layer fails at once, before anything is drawn.
        state.getClass();
        PaintState drawState = state.state;
        ResolvedConfig shadowData = this.shadow;
        PhotonConfig photon = shadowData.photon;
        float strokeWidthPx = shadowData.strokeWidthDp;
        // When true, inner shadows use the outline shrunk by the stroke width, and the border
        // stroke is centred on the outline edge at double width.
        boolean isBackdropSpace = shadowData.protectStrokeOuterEdge;
        Outline fillOutline = this.outline;
        if (photon != null) {
            Outline effectiveFillOutline = fillOutline;
            if (isBackdropSpace) {
                // Shrinks the fill outline inward by the stroke width so the inner shadows start
                // inside the stroke. Other outline types, and a width of zero or less, keep the
                // original outline.
                float innerPx = recording.toPx(strokeWidthPx);
                List<Pair<Float, Float>> lightStops = TintGradients.lightStops;
                if (!(innerPx <= 0.0f)) {
                    Outline outline = fillOutline;
                    if (!(outline instanceof Outline.RoundedOutline)) {
                        if (outline instanceof Outline.EmptyOutline) {
                            EntityResult r = ((Outline.EmptyOutline) outline).rect;
                            float width = r.right - r.left;
                            float height = r.bottom - r.top;
                            // The inset is capped at half the shorter side, so the rect can
                            // collapse to zero but never inverts: a 100 by 40 rect with a 30 px
                            // stroke is inset by 20 and ends up 60 by 0.
                            float max = Math.min(width, height) / 2.0f;
                            if (innerPx > max) {
                                innerPx = max;
                            }
                            EntityResult resultRect = new EntityResult(r.left + innerPx, r.top + innerPx, r.right - innerPx, r.bottom - innerPx);
                            effectiveFillOutline = new Outline.EmptyOutline(resultRect);
                        }
                    } else {
                        RoundRect r2 = ((Outline.RoundedOutline) outline).roundRect;
                        float shrinkX = r2.getWidth();
                        float shrinkY = r2.getHeight();
                        // Applies the same cap in the rounded case; each corner radius is adjusted
                        // for the inset through clampOffsetPair.
                        float max2 = Math.min(shrinkX, shrinkY) / 2.0f;
                        if (innerPx > max2) {
                            innerPx = max2;
                        }
                        RoundRect adjustedSdkRoundedRect = new RoundRect(
                            r2.left + innerPx,
                            r2.top + innerPx,
                            r2.right - innerPx,
                            r2.bottom - innerPx,
                            TintGradients.clampOffsetPair(r2.topLeftRadius, innerPx),
                            TintGradients.clampOffsetPair(r2.topRightRadius, innerPx),
                            TintGradients.clampOffsetPair(r2.bottomRightRadius, innerPx),
                            TintGradients.clampOffsetPair(r2.bottomLeftRadius, innerPx)
                        );
                        effectiveFillOutline = new Outline.RoundedOutline(adjustedSdkRoundedRect);
                    }
                }
            }
            // The running index pairs each inner shadow with the cached paint at the same position
            // in drawState.shader.
            Iterator<PhotonConfig.InnerShadow> it = photon.innerShadows.iterator();
            int i = 0;
            while (it.hasNext()) {
                PhotonConfig.InnerShadow shadowLayer = it.next();
                int currentIndex = i + 1;
                // Guards against the index overflowing past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                PhotonConfig.InnerShadow shadowLayerData = shadowLayer;
                float radiusPx = recording.toPx(shadowLayerData.blurRadiusDp);
                PaintState.CachedInnerShadowPaint slot = (PaintState.CachedInnerShadowPaint) CollectionUtilsKt.getOrNull(i, (List) drawState.shader);
                PaintWrapper paint;
                // A cached paint is reused only when its blur radius equals the current pixel
                // radius exactly; any other value rebuilds the paint.
                if (slot != null && slot.blurRadiusPx == radiusPx) {
                    paint = slot.paint;
                } else {
                    PaintWrapper newTargetWrapper = new PaintWrapper();
                    // A mask filter is set only for a positive radius; a radius of zero or less
                    // leaves the paint unblurred.
                    Float blurRadius = !(radiusPx > 0.0f) ? null : Float.valueOf(radiusPx);
                    newTargetWrapper.nativePaint.setMaskFilter(blurRadius != null ? new BlurMaskFilter(blurRadius.floatValue(), BlurMaskFilter.Blur.NORMAL) : null);
                    UnitValue it2 = UnitValue.instance;
                    PaintState.CachedInnerShadowPaint paintCache = new PaintState.CachedInnerShadowPaint(radiusPx, newTargetWrapper);
                    // The cache list is copied and replaced rather than changed in place. Indices
                    // are visited in order, so the list already has at least i entries here; the
                    // loop therefore appends at most this one entry, and set places it at i.
                    ArrayList cache = CollectionUtilsKt.toMutableList((Collection) drawState.shader);
                    while (cache.size() <= i) {
                        cache.add(paintCache);
                    }
                    cache.set(i, paintCache);
                    drawState.shader = cache;
                    paint = paintCache.paint;
                }
                long cutoutColor = shadowLayerData.backgroundColor;
                long layerColor = shadowLayerData.color;
                float offsetYPx = recording.toPx(shadowLayerData.offsetYDp);
                // The offset packs two float bit patterns into one long, x in the high 32 bits and
                // y in the low 32. Since x is 0, the shadow moves only vertically, by offsetYDp.
                InnerShadowKt.drawInnerShadow(recording, effectiveFillOutline, paint, layerColor, cutoutColor, (long) Float.floatToRawIntBits(0.0f) << 32 | ((long) Float.floatToRawIntBits(offsetYPx) & 0xffffffffL));
                i = currentIndex;
            }
        }
        ShadowEffects.GlowConfig glow = shadowData.glow;
        float filledOutCornerRadius = this.cornerRadius;
        if (glow != null) {
            long startingColor = glow.color;
            Paint cachedPaint = state.paint;
            if (cachedPaint == null) {
                cachedPaint = new Paint();
                cachedPaint.setAntiAlias(true);
                state.paint = cachedPaint;
            }
            // The glow shader is rebuilt only when the draw size or glow color differs from what
            // the cached paint was built with; otherwise the cached shader is drawn again.
            if (!Size2.sameSize(state.size, recording.getSize()) || !Color2.sameColor(state.color, startingColor)) {
                List<Pair<Float, Float>> lightStops = TintGradients.lightStops;
                // Alpha multipliers by radius fraction: full at the centre, nearly full out to
                // 0.45, fading fast between 0.6 and 0.82, and transparent beyond that.
                Iterable stops = CollectionUtils.listOf(new GlowGradientStop(0.0f, 1.0f), new GlowGradientStop(0.3f, 0.96f), new GlowGradientStop(0.45f, 0.91f), new GlowGradientStop(0.6f, 0.7f), new GlowGradientStop(0.72f, 0.28f), new GlowGradientStop(0.82f, 0.0f), new GlowGradientStop(1.0f, 0.0f));
                float cx = Float.intBitsToFloat((int) (recording.getSize() >> 32)) / 2.0f;
                float cy = Float.intBitsToFloat((int) (recording.getSize() & 0xffffffffL)) / 2.0f;
                // The gradient is a circle centred in the draw area, with a radius of half the
                // longer side; the local matrix below stretches it into an ellipse.
                float radius = Math.max(Float.intBitsToFloat((int) (recording.getSize() >> 32)), Float.intBitsToFloat((int) (recording.getSize() & 0xffffffffL))) / 2.0f;

                int[] colors;
                {
                    int colorCount = CollectionHelper.collectionSizeOrDefault(stops, 10);
                    ArrayList colorsList = new ArrayList(colorCount);
                    Iterator<GlowGradientStop> colorsIt = stops.iterator();
                    while (colorsIt.hasNext()) {
                        GlowGradientStop s = colorsIt.next();
                        // Each stop color is the glow color with its own alpha multiplied by that
                        // stop's alpha.
                        colorsList.add(Integer.valueOf(ColorUtils.toArgb(Color2.withAlpha(startingColor, Color2.alpha(startingColor) * s.alpha))));
                    }
                    colors = CollectionUtilsKt.toIntArray(colorsList);
                }

                float[] positions;
                {
                    int positionCount = CollectionHelper.collectionSizeOrDefault(stops, 10);
                    ArrayList posList = new ArrayList(positionCount);
                    Iterator<GlowGradientStop> posIt = stops.iterator();
                    while (posIt.hasNext()) {
                        GlowGradientStop s = posIt.next();
                        posList.add(Float.valueOf(s.radiusFraction));
                    }
                    positions = CollectionUtilsKt.toFloatArray(posList);
                }

                Shader shader = new RadialGradient(cx, cy, radius, colors, positions, Shader.TileMode.CLAMP);

                float w = Float.intBitsToFloat((int) (recording.getSize() >> 32));
                float h = Float.intBitsToFloat((int) (recording.getSize() & 0xffffffffL));
                float maxWH = Math.max(w, h);
                GlowShaderScale shaderMatrixScale;
                // Scales each axis around the centre by its share of the longer side times 1.35.
                // For 200 by 100 the radius is 100 and the scale is 1.35 by 0.675, giving
                // half-axes of 135 by 67.5 that turn transparent at 0.82 of that, about 111 by 55.
                // A zero-size area keeps scale 1 to avoid dividing by zero.
                if (maxWH > 0.0f) {
                    shaderMatrixScale = new GlowShaderScale((w / maxWH) * 1.35f, (h / maxWH) * 1.35f);
                } else {
                    shaderMatrixScale = new GlowShaderScale(1.0f, 1.0f);
                }

                Matrix localMatrix = new Matrix();
                float px_f = Float.intBitsToFloat((int) (recording.getSize() >> 32)) / 2.0f;
                float py_f = Float.intBitsToFloat((int) (recording.getSize() & 0xffffffffL)) / 2.0f;
                localMatrix.setScale(shaderMatrixScale.x, shaderMatrixScale.y, px_f, py_f);
                shader.setLocalMatrix(localMatrix);
                cachedPaint.setShader(shader);
                // Records what the shader was built for, so the next call can skip the rebuild.
                state.size = recording.getSize();
                state.color = startingColor;
            }
            // The glow fills a round rect over the whole draw area, drawn directly on the native
            // canvas with the cached paint.
            CanvasHelper.nativeCanvas(recording.getDrawContext().getCanvas()).drawRoundRect(
                0.0f,
                0.0f,
                Float.intBitsToFloat((int) (recording.getSize() >> 32)),
                Float.intBitsToFloat((int) (recording.getSize() & 0xffffffffL)),
                filledOutCornerRadius,
                filledOutCornerRadius,
                cachedPaint
            );
        }
        if (photon != null) {
            PhotonConfig.AntiPhotonLayer eclipseLayer = photon.antiPhotonLayer;
            if (eclipseLayer != null) {
                // The blur is twice the layer's radius in pixels. drawState.alpha holds the blur
                // this paint was built with, not an alpha, and it is the only cache key.
                float blurPx = recording.toPx(eclipseLayer.blurRadiusDp) * 2.0f;
                Paint eclipsePaint = drawState.paint;
                if (eclipsePaint == null || drawState.alpha != blurPx) {
                    Paint eclipsePaintObj = new Paint();
                    eclipsePaintObj.setAntiAlias(true);
                    Float blurRadius = !(blurPx > 0.0f) ? null : blurPx;
                    eclipsePaintObj.setMaskFilter(blurRadius != null ? new BlurMaskFilter(blurRadius.floatValue(), BlurMaskFilter.Blur.NORMAL) : null);
                    drawState.paint = eclipsePaintObj;
                    drawState.alpha = blurPx;
                    eclipsePaint = eclipsePaintObj;
                }
                // Color is not part of the cache key, so it is set on every draw.
                eclipsePaint.setColor(ColorUtils.toArgb(eclipseLayer.color));
                CanvasHelper.nativeCanvas(recording.getDrawContext().getCanvas()).drawRoundRect(
                    0.0f,
                    0.0f,
                    Float.intBitsToFloat((int) (recording.getSize() >> 32)),
                    Float.intBitsToFloat((int) (recording.getSize() & 0xffffffffL)),
                    filledOutCornerRadius,
                    filledOutCornerRadius,
                    eclipsePaint
                );
            }
        }
        Painter borderFill = this.brushFill;
        if (borderFill != null) {
            float lineWidth = recording.toPx(strokeWidthPx);
            if (!(lineWidth <= 0.0f)) {
                // With protectStrokeOuterEdge the stroke is centred on the outline edge at double
                // width, so lineWidth of it lies inside. Otherwise the stroke is inset by half its
                // width so all of it lies inside. For lineWidth 4, the first case spans 4 px on
                // each side of the edge and the second spans the 4 px just inside it.
                float inset = isBackdropSpace ? 0.0f : lineWidth / 2.0f;
                float strokeWidth = isBackdropSpace ? lineWidth * 2.0f : lineWidth;
                // The border follows the original outline, not the one shrunk for the inner
                // shadows.
                Outline fillGeo = fillOutline;
                if (fillGeo instanceof Outline.RoundedOutline) {
                    RoundRect r3 = ((Outline.RoundedOutline) fillGeo).roundRect;
                    long adjustedPos = (((long) Float.floatToRawIntBits(r3.left + inset)) << 32) | ((long) Float.floatToRawIntBits(r3.top + inset) & 0xffffffffL);
                    float adjW = r3.getWidth() - 2.0f * inset;
                    // Width and height are clamped at zero when the inset exceeds half a side.
                    if (adjW < 0.0f) adjW = 0.0f;
                    float adjH = r3.getHeight() - 2.0f * inset;
                    if (adjH < 0.0f) adjH = 0.0f;
                    long adjustedSize = (((long) Float.floatToRawIntBits(adjW)) << 32) | ((long) Float.floatToRawIntBits(adjH) & 0xffffffffL);

                    // Only the top-left corner radius, reduced by the inset, is used for all four
                    // corners.
                    float adjRadX = Float.intBitsToFloat((int) (r3.topLeftRadius >> 32)) - inset;
                    if (adjRadX < 0.0f) adjRadX = 0.0f;
                    float adjRadY = Float.intBitsToFloat((int) (r3.topLeftRadius & 0xffffffffL)) - inset;
                    if (adjRadY < 0.0f) adjRadY = 0.0f;

                    long adjustedCornerRadius = (((long) Float.floatToRawIntBits(adjRadX)) << 32) | ((long) Float.floatToRawIntBits(adjRadY) & 0xffffffffL);
                    DrawScope.drawRoundRectDefault(recording, borderFill, adjustedPos, adjustedSize, adjustedCornerRadius, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), null, 208);
                } else if (fillGeo instanceof Outline.EmptyOutline) {
                    EntityResult r4 = ((Outline.EmptyOutline) fillGeo).rect;
                    long adjustedPos = (((long) Float.floatToRawIntBits(r4.left + inset)) << 32) | ((long) Float.floatToRawIntBits(r4.top + inset) & 0xffffffffL);
                    float adjW = r4.right - r4.left - 2.0f * inset;
                    if (adjW < 0.0f) adjW = 0.0f;
                    float adjH = r4.bottom - r4.top - 2.0f * inset;
                    if (adjH < 0.0f) adjH = 0.0f;
                    long adjustedSize = (((long) Float.floatToRawIntBits(adjW)) << 32) | ((long) Float.floatToRawIntBits(adjH) & 0xffffffffL);
                    DrawScope.drawRectDefault(recording, borderFill, adjustedPos, adjustedSize, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), null, 104);
                } else if (fillGeo instanceof Outline.RectangleOutline) {
                    // A RectangleOutline is stroked as given, with no inset.
                    OutlineRenderer.drawOutlineDefault(recording, fillGeo, borderFill, 0.0f, new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
                } else {
                    // Any other outline type throws.
                    throw new UnexpectedRuntimeException();
                }
            }
        }
        return UnitValue.instance;
    }
}
