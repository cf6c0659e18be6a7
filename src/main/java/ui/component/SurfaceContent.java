/*
 * Composable body of a clickable surface, called with a composer and changed flags. It resolves
 * the surface color, taking the tonal color when a TonalColorProvider is present, and emits an
 * outer box from the given modifier. If the elevation is above zero it adds a shadow box behind
 * the surface. It then emits an inner box whose modifier chains border, background, clip to shape
 * and click handling, and runs $scope inside it. When composer.I returns false, composer.z is the
 * only call made.
 */
package ui.component;

import androidx.compose.ui.Modifier;

import box.BoxLayouts;
import box.ParentFill;

import colorstate.ColorStates;

import composition.ApplierChecks;
import composition.LocalValueMap;

import draw.ClipModifiers;
import draw.GraphicsLayers;
import draw.ShadowElement;

import foundation.BackgroundModifiers;
import foundation.BorderElement;
import foundation.ClickableModifiers;
import foundation.IndicationEffect;
import foundation.SurfaceBorder;

import graphics.ColorConstants;
import graphics.ColorValue;
import graphics.OutlineShape;
import graphics.PaintBrush;

import interaction.InteractionTracker;

import keyhash.KeyHashUpdates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableContent;

import layout.AlignmentValue;
import layout.Alignments;
import layout.ModifierMaterializer;

import measure.NodeMeasurePolicy;

import node.NodeFactories;
import node.UiNodes;

import semantics.RoleValue;

import shadow.ShapeLayerBlock;

import tonal.TonalColorLocals;
import tonal.TonalColorProvider;

import units.DpComparisons;

import updater.NodeUpdater;

public final class SurfaceContent implements Function2 {
    public final SurfaceBorder $border;
    public final InteractionTracker $colors;
    public final Function0 $content;
    public final boolean $enabled;
    public final float $shadowElevation;
    public final OutlineShape $shape;
    public final IndicationEffect $typography;
    public final Modifier $modifier;
    public final long $contentColor;
    public final float $tonalElevation;
    public final ComposableContent $scope;

    /**
     * $content becomes the onClick action passed to clickable, and $scope is the composable body
     * run inside the inner box. $colors and $typography also go to clickable.
     */
    public SurfaceContent(long j, float f, Modifier modifier, float f2, OutlineShape shape, SurfaceBorder borderStroke, InteractionTracker tracker, IndicationEffect indication, boolean z, Function0 function0, ComposableContent content) {
        this.$contentColor = j;
        this.$tonalElevation = f;
        this.$modifier = modifier;
        this.$shadowElevation = f2;
        this.$shape = shape;
        this.$border = borderStroke;
        this.$colors = tracker;
        this.$typography = indication;
        this.$enabled = z;
        this.$content = function0;
        this.$scope = content;
    }

    @Override
    public final Object invoke(Object v, Object v1) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) v;
        // (changed & 3) != 2 is false only when the low two bits are exactly 10. For example,
        // changed=2 gives false and changed=3 gives true.
        int changed = (Integer) v1;
        if (composer.I(changed & 1, (changed & 3) != 2)) {
            TonalColorProvider provider = (TonalColorProvider) composer.W(TonalColorLocals.PROVIDER);
            long color = this.$contentColor;
            ColorValue tonalColor;
            // Without a provider, $contentColor is used as is. Each branch passes its own constant
            // to composer.U and then calls composer.J, so both paths make the same pair of calls.
            if (provider == null) {
                composer.U(450318864);
                composer.J();
                tonalColor = null;
            } else {
                composer.U(-2063683567);
                // The color is recomputed from $contentColor at $tonalElevation and resolved with
                // the composer; a null result leaves $contentColor in place.
                tonalColor = ColorStates.resolve(provider.colorAt(color, this.$tonalElevation, composer, 0), composer);
                composer.J();
            }
            if (tonalColor != null) {
                color = tonalColor.value;
            }

            // Outer box that holds the shadow and the clickable surface.
            AlignmentValue alignment = Alignments.Defaults.DEFAULT;
            NodeMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(alignment, true);
            // Long.hashCode XORs the high and low 32 bits, so a value of 0x1_0000_0002 from
            // composer.A() gives the key 3.
            int keyHash = Long.hashCode(composer.A());
            LocalValueMap localMap = composer.F();
            Modifier materialized = ModifierMaterializer.materialize(composer, this.$modifier);
            UiNodes.SETTERS.getClass();
            NodeFactories.Factory factory = UiNodes.Setters.CONSTRUCTOR;
            // A null composer.v() leads to ApplierChecks.fail before any node is emitted.
            if (composer.v() == null) {
                ApplierChecks.fail();
                throw null;
            }
            composer.t();
            // When composer.n() is true the node factory goes to composer.C, otherwise composer.H
            // is called; the setters below run in both cases.
            if (composer.n()) {
                composer.C(factory);
            } else {
                composer.H();
            }
            UiNodes.Setters.MeasurePolicySetter setMeasurePolicy = UiNodes.Setters.SET_MEASURE_POLICY;
            // Measure policy, locals, key hash, init and the materialized modifier are applied in
            // this order, and the inner box applies the same setters in the same order.
            NodeUpdater.set(composer, measurePolicy, setMeasurePolicy);
            UiNodes.Setters.LocalsSetter setLocals = UiNodes.Setters.SET_LOCALS;
            NodeUpdater.set(composer, localMap, setLocals);
            Integer keyHashValue = keyHash;
            UiNodes.Setters.KeyHashSetter setKeyHash = UiNodes.Setters.SET_KEY_HASH;
            NodeUpdater.set(composer, keyHashValue, setKeyHash);
            UiNodes.Setters.NodeInit nodeInit = UiNodes.Setters.NODE_INIT;
            NodeUpdater.init(composer, nodeInit);
            UiNodes.Setters.ModifierSetter setModifier = UiNodes.Setters.SET_MODIFIER;
            NodeUpdater.set(composer, materialized, setModifier);

            float shadowElevation = this.$shadowElevation;
            // The shadow is drawn only for an elevation strictly above zero; zero or a negative
            // elevation takes the other branch with its own composer.U constant.
            int shadowSign = DpComparisons.compare(shadowElevation, 0);
            OutlineShape shape = this.$shape;
            if (shadowSign > 0) {
                // Shadow box drawn behind the surface.
                composer.U(2055565079);
                Modifier shadowModifier = ParentFill.INSTANCE.fillParent();
                // The shadow alpha follows the surface color, so a surface at alpha 0.5 gets
                // ambient and spot colors of SHADOW_BASE at alpha 0.5.
                float alpha = ColorValue.alpha(color);
                Intrinsics.checkNotNullParameter(shadowModifier, "$this$shadow");
                Intrinsics.checkNotNullParameter(shape, "shape");
                Modifier layered = GraphicsLayers.withLayer(shadowModifier, new ShapeLayerBlock(shape));
                long shadowBase = ColorConstants.SHADOW_BASE;
                long ambientColor = ColorValue.withAlpha(shadowBase, alpha);
                long spotColor = ColorValue.withAlpha(shadowBase, alpha);
                if (DpComparisons.compare(shadowElevation, 0) > 0) {
                    layered = layered.then(new ShadowElement(shadowElevation, shape, false, ambientColor, spotColor));
                }
                // The shadow box is emitted inside the outer box before the inner box, so it sits
                // under the surface.
                BoxLayouts.box(layered, composer, 0);
            } else {
                composer.U(2051221204);
            }
            // composer.J runs after either branch.
            composer.J();

            Intrinsics.checkNotNullParameter(shape, "shape");
            SurfaceBorder border = this.$border;
            Modifier borderModifier;
            // A null $border leaves only Modifier.Companion, so no border is drawn; otherwise a
            // BorderElement uses the border's width and brush with the same shape.
            if (border != null) {
                float width = border.width;
                PaintBrush brush = border.brush;
                borderModifier = new BorderElement(width, brush, shape);
            } else {
                borderModifier = Modifier.Companion;
            }
            // The chain is border, then background in the resolved color, then clip to shape.
            // Because the clip comes after the border and background, it bounds the click feedback
            // and the content added later, while the border and background are already drawn in
            // the shape.
            Modifier surfaceModifier = ClipModifiers.clip(BackgroundModifiers.background(borderModifier, color, shape), shape);
            RoleValue role = new RoleValue(0);
            Modifier clickableModifier = ClickableModifiers.clickable(surfaceModifier, this.$colors, this.$typography, this.$enabled, null, role, this.$content);

            // Inner box that hosts the content.
            NodeMeasurePolicy contentMeasurePolicy = BoxLayouts.measurePolicy(alignment, true);
            int contentKeyHash = Long.hashCode(composer.A());
            LocalValueMap contentLocalMap = composer.F();
            // The inner box materializes the clickable chain, so clicks, border and clip apply to
            // the content area rather than to the outer box's modifier.
            Modifier contentMaterialized = ModifierMaterializer.materialize(composer, clickableModifier);
            if (composer.v() == null) {
                ApplierChecks.fail();
                throw null;
            }
            composer.t();
            if (composer.n()) {
                composer.C(factory);
            } else {
                composer.H();
            }
            NodeUpdater.set(composer, contentMeasurePolicy, setMeasurePolicy);
            NodeUpdater.set(composer, contentLocalMap, setLocals);
            KeyHashUpdates.update(contentKeyHash, composer, setKeyHash, composer, nodeInit);
            NodeUpdater.set(composer, contentMaterialized, setModifier);
            Integer changedFlags = 0;
            // The content runs inside the inner box with changed flags 0.
            this.$scope.invoke(composer, changedFlags);
            // There is one composer.R call for each of the two boxes emitted above.
            composer.R();
            composer.R();
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }
}
