/*
 * A function that calls ClickableSurfaceKt.ClickableSurface again with the arguments captured when
 * it was built. It ignores the value of the integer it receives. The stored $$changed is ORed with
 * 1 and, like $$default, passed through ChangedFlags.compute before being handed on. The
 * constructor's parameter order differs from both the field order and the call order, so when
 * changing it, match arguments by name and type.
 */
package ui.component;

import androidx.compose.ui.Modifier;

import flags.ChangedFlags;

import foundation.IndicationEffect;
import foundation.SurfaceBorder;

import graphics.OutlineShape;

import interaction.InteractionTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableContent;

public final class SurfaceContentWrapper implements Function2 {
    public final long $color;
    public final long $contentColor;
    public final SurfaceBorder $border;
    public final InteractionTracker $colors;
    public final Function0 $content;
    public final boolean $enabled;
    public final float $shadowElevation;
    public final OutlineShape $shape;
    public final IndicationEffect $typography;
    public final Modifier $modifier;
    public final ComposableContent $scope;
    public final int $$changed;
    public final int $$default;

    public SurfaceContentWrapper(float f, int i, int i2, long color, long j, Modifier modifier, SurfaceBorder borderStroke, IndicationEffect indication, InteractionTracker tracker, OutlineShape shape, ComposableContent content, Function0 function0, boolean z) {
        this.$content = function0;
        this.$modifier = modifier;
        this.$enabled = z;
        this.$shape = shape;
        this.$color = color;
        this.$contentColor = j;
        this.$border = borderStroke;
        this.$shadowElevation = f;
        this.$colors = tracker;
        this.$typography = indication;
        this.$scope = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) v;
        ((Integer) v1).getClass();
        // Bit 0 is set before compute runs; for example, a $$changed of 0b100 is passed in as
        // 0b101.
        int iA = ChangedFlags.compute(this.$$changed | 1);
        int iA2 = ChangedFlags.compute(this.$$default);
        // The float, both flag sets and both colors lead the argument list, followed by the
        // composer, and the boolean comes last, as ClickableSurface expects here.
        ClickableSurfaceKt.ClickableSurface(this.$shadowElevation, iA, iA2, this.$color, this.$contentColor, composer, this.$modifier, this.$border, this.$typography, this.$colors, this.$shape, this.$scope, this.$content, this.$enabled);
        return Unit.INSTANCE;
    }
}
