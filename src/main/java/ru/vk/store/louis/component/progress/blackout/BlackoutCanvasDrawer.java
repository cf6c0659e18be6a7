/*
 * Draws a loader inside an offscreen layer. When commonData.scale is non-zero, it fills the area
 * with the common color and strokes an outer arc whose size and angles come from the
 * OuterCircleData states. It then draws a filled inner wedge from InnerCircleData with that
 * wedge's own alpha and blend mode. Opening the layer with saveLayer and closing it with
 * restoreToCount makes the inner blend mode act only on the fill and the outer arc, not on
 * whatever lies beneath the loader.
 */
package ru.vk.store.louis.component.progress.blackout;

import android.graphics.Canvas;

import app.animation4.CommonLoaderData;
import app.animation4.InnerCircleData;
import app.animation4.LoaderDefaults;
import app.animation4.OuterCircleData;

import app.primitives.UnitValue;

import app.ui.slots.ObservableState;
import androidx.compose.runtime.State;

import drawing.DrawScope;
import drawing.DrawStyle;
import drawing.Fill;

import easing.Easing;

import graphics.BlendMode;
import graphics.CanvasHelper;
import graphics.Color2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import units.Dp;

public final class BlackoutCanvasDrawer implements Function1 {

    public final CommonLoaderData commonData;
    public final float strokeWidth;
    public final OuterCircleData outerData;
    public final InnerCircleData innerData;

    public BlackoutCanvasDrawer(CommonLoaderData commonData, float strokeWidth, OuterCircleData outerData, InnerCircleData innerData) {
        this.commonData = commonData;
        this.strokeWidth = strokeWidth;
        this.outerData = outerData;
        this.innerData = innerData;
    }

    @Override
    public final Object invoke(final Object p) {
        final DrawScope scope = (DrawScope) p;
        Intrinsics.checkNotNullParameter(scope, "$this$Canvas");

        Canvas nativeCanvas = CanvasHelper.toNativeCanvas(scope.getDrawContext().getCanvas());

        // Null bounds make the layer cover the whole canvas; the layer is restored at the end even
        // when scale is 0 and nothing is drawn.
        int saveCount = nativeCanvas.saveLayer(null, null);

        CommonLoaderData commonData = this.commonData;
        State scale = commonData.scale;

        if (((Number) scale.getValue()).floatValue() != 0.0F) {
            // The low 32 bits of the packed size hold the height, converted here to dp; with a
            // 48dp height and a 4dp stroke, the outer box is 48 − 8 = 40dp.
            float size = scope.toDp(Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
            float two = 2;
            float outerArcSize = size - strokeWidth * two;

            Intrinsics.checkNotNullParameter(scope, "<this>");
            scope.drawRect(((Color2) commonData.color.getValue()).value, 0L, DrawScope.offsetSize(scope.getSize(), 0L), 0L, Fill.INSTANCE);

            Easing easing = LoaderDefaults.EASING;
            OuterCircleData outerData = this.outerData;
            Intrinsics.checkNotNullParameter(outerData, "outerData");
            State strokeWidthState = commonData.strokeWidth;
            State strokeCorrection = outerData.strokeCorrection;
            State startAngle = outerData.startAngle;
            State endAngle = outerData.endAngle;
            State softSweep = outerData.softSweep;
            State currentRotation = outerData.currentRotation;
            State baseRotation = outerData.baseRotation;

            // The diameter in dp shrinks by the stroke correction and then scales: 40dp minus a
            // 2dp correction at scale 0.5 gives 19dp.
            float arcDiameter = outerArcSize - scope.toDp(((Number) strokeCorrection.getValue()).floatValue());
            float scaledDiameter = ((Number) scale.getValue()).floatValue() * arcDiameter;
            float endValue = ((Number) endAngle.getValue()).floatValue();
            // The sweep widens the start-to-end span by softSweep on each side, clamped to 0 and
            // 360: start 30, end 200 and soft 10 give 210 − 20 = 190 degrees.
            float sweep = Math.abs(Math.min(((Number) softSweep.getValue()).floatValue() + endValue, 360.0F)
                    - Math.max(((Number) startAngle.getValue()).floatValue() - ((Number) softSweep.getValue()).floatValue(), 0.0F));
            // Each rotation step advances 216 degrees modulo 360, and −90 turns angle zero from
            // pointing right to pointing up in the usual canvas convention: step 2 gives 432 % 360
            // − 90 = −18.
            float rotation = ((Number) currentRotation.getValue()).intValue() * 216.0F % 360.0F + -90.0F;
            float rotatedStart = ((Number) baseRotation.getValue()).floatValue() + rotation;
            // Angle in degrees covered by half the stroke width on the arc
            float capAngle = ((Dp) strokeWidthState.getValue()).value / (scaledDiameter / two) * 57.29578F / 2.0F;
            // With a 4dp stroke and a 40dp diameter, the cap angle is 4 / 20 × 57.29578 / 2 ≈ 5.73
            // degrees, which is added to the start.
            float outerStart = ((Number) startAngle.getValue()).floatValue() + rotatedStart + capAngle;
            // The 0.1 floor keeps a sweep of zero from drawing nothing.
            float outerSweep = Math.max(sweep, 0.1F);
            long outerColor = ((Color2) outerData.color.getValue()).value;
            // Left and top centre a square with the scaled diameter in px inside the draw area,
            // whose width is the high 32 bits of the packed size.
            float outerLeft = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - scope.toPx(scaledDiameter)) / two;
            float outerTop = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - scope.toPx(scaledDiameter)) / two;
            // Offsets and sizes are packed as x in the high 32 bits and y in the low 32 bits
            long outerLeftBits = Float.floatToRawIntBits(outerLeft);
            long outerTopLeft = Float.floatToRawIntBits(outerTop) & 0xffffffffL | outerLeftBits << 32;
            float outerWidth = scope.toPx(scaledDiameter);
            float outerHeight = scope.toPx(scaledDiameter);
            long outerWidthBits = Float.floatToRawIntBits(outerWidth);

            // With useCenter false and the outer style, this draws an open arc rather than a
            // wedge.
            DrawScope.drawArcWithDefaults(
                    scope,
                    outerColor,
                    outerStart,
                    outerSweep,
                    false,
                    outerTopLeft,
                    Float.floatToRawIntBits(outerHeight) & 0xffffffffL | outerWidthBits << 32,
                    0.0F,
                    (DrawStyle) outerData.circleStyle.getValue(),
                    9,
                    320
            );

            float arcSize = scope.toPx(outerArcSize);
            InnerCircleData innerData = this.innerData;

            Intrinsics.checkNotNullParameter(innerData, "innerData");

            // Here the box size is in px, and the stroke correction is subtracted without a dp
            // conversion, unlike for the outer arc.
            float innerDiameter = arcSize - ((Number) innerData.strokeCorrection.getValue()).floatValue();
            float scaledInner = ((Number) innerData.scale.getValue()).floatValue() * innerDiameter;

            long innerColor = ((Color2) innerData.color.getValue()).value;

            float innerSweep = ((Number) innerData.sweepAngle.getValue()).floatValue();

            float innerAlpha = ((Number) innerData.alpha.getValue()).floatValue();

            float innerLeft = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) - scaledInner) / two;
            float innerTop = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - scaledInner) / two;
            long innerLeftBits = Float.floatToRawIntBits(innerLeft);

            // Starting at −90 puts the wedge's start at the top, and useCenter true closes it to
            // the centre; both packed size halves hold scaledInner, so the box is square.
            DrawScope.drawArcWithDefaults(
                    scope,
                    innerColor,
                    -90.0F,
                    innerSweep,
                    true,
                    Float.floatToRawIntBits(innerTop) & 0xffffffffL | innerLeftBits << 32,
                    (long) Float.floatToRawIntBits(scaledInner) << 32 | Float.floatToRawIntBits(scaledInner) & 0xffffffffL,
                    innerAlpha,
                    null,
                    ((BlendMode) ((ObservableState) innerData.blendMode).getValue()).value,
                    384
            );
        }

        // Restoring to the saved count composites the layer onto the canvas and drops any saves
        // made after it.
        nativeCanvas.restoreToCount(saveCount);

        return UnitValue.instance;
    }
}
