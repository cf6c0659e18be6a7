/*
 * Builds a composed modifier that draws an animated shadow-and-border effect. The ShadowStyle is
 * resolved into a ResolvedConfig target, and two remembered states plus an animatable are driven
 * by a keyed effect; the config actually drawn is interpolated between those states by the
 * animatable's value. That config feeds a chain of clip, tint, alpha, content, border and outline
 * modifiers, each replaced by the plain companion when it would draw nothing. An optional outline
 * producer is wrapped so draw callbacks re-resolve the style at draw time. The composer's slot
 * reads and writes must happen in the same order on every composition, which is why each
 * conditional path opens its own keyed group.
 */
package app.effect;

import androidx.compose.runtime.Composer;

import app.animation3.GradientAnimation;
import app.animation3.MaterialAnimationConfig;

import app.effect.ShadowStyle.StyleSide;

import app.effects.RippleHelper;

import app.factory.SessionProvider;
import app.factory.ValidationProvider;

import app.graphics.gesture.BackdropBlurKt;
import app.graphics.gesture.BackdropBlurOverlayForDrawing;
import app.graphics.gesture.Border;
import app.graphics.gesture.BorderStrokeStyle;

import icons.IconColorGradientLambda;

import j2.BoxedColor;
import j2.i2_2;
import j2.l1_2;
import j2.r1_2;

import app.ui.slots.d2_2;
import app.ui.slots.q0_2;

import app.market.FeatureFlags;
import app.market.Preference;

public final class BorderShadowModifier implements wu.p_2 {
    public final ShadowStyle style;
    public final boolean enabled;
    /**
     * Animation spec handed to the transition effect; a change to it restarts that effect.
     */
    public final MaterialAnimationConfig color;
    /**
     * When set, wrapped in a DeferredOutlineSupplier so draw callbacks resolve the current style
     * at draw time instead of the composed one.
     */
    public final wu.Producer outlineProvider;
    /**
     * Non-null switches on both blur drawers and is passed on as the blur-radius producer read
     * while drawing.
     */
    public final wu.Producer borderProvider;
    /**
     * Clip shape; when null a rounded shape built from the animated corner radius is used instead.
     */
    public final i2_2 brush;
    public final Border borderStroke;
    public final boolean clipEnabled;
    public final float offsetX;
    /**
     * Besides its use in the bottom extensions, this value is passed to BorderDrawLambda as the
     * width by which the gradient's bounds are widened.
     */
    public final float offsetY;
    public final BoxedColor tint;
    public final wu.Producer alphaProvider;

    public BorderShadowModifier(ShadowStyle style, boolean enabled, MaterialAnimationConfig color, wu.Producer outlineProvider,
            wu.Producer borderProvider, i2_2 brush, Border borderStroke, boolean clipEnabled, float offsetX, float offsetY,
            BoxedColor tint, wu.Producer alphaProvider) {
        this.style = style;
        this.enabled = enabled;
        this.color = color;
        this.outlineProvider = outlineProvider;
        this.borderProvider = borderProvider;
        this.brush = brush;
        this.borderStroke = borderStroke;
        this.clipEnabled = clipEnabled;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.tint = tint;
        this.alphaProvider = alphaProvider;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        c2.h_2 modifier = (c2.h_2) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        // Opens the outer group that the final J call before return closes; every U here needs its
        // matching J on the same path.
        composer.U(211247355);
        ShadowStyle shadowStyle = this.style;
        StyleSide styleSide = shadowStyle.start;
        StyleSide styleSide2 = shadowStyle.end;
        BoxedColor rippleColor;
        // A ripple color is only remembered when either side is rounded or shaped; the two
        // branches use different group keys so their slots never overlap across recompositions.
        if (!(styleSide instanceof StyleSide.RoundedSide) && !(styleSide instanceof StyleSide.ShapedSide)
                && !(styleSide2 instanceof StyleSide.RoundedSide) && !(styleSide2 instanceof StyleSide.ShapedSide)) {
            composer.U(-2142919980);
            composer.J();
            rippleColor = null;
        } else {
            composer.U(-69127205);
            rippleColor = RippleHelper.rememberRippleColor(composer);
            composer.J();
        }
        ResolvedConfig targetState = TintGradients.toState(shadowStyle, rippleColor);
        // Both states are seeded once with the first target; afterwards only the effect below
        // changes them.
        Object rememberedValue = composer.h();
        // Sentinel the composer returns for an empty slot.
        Object empty = Composer.Companion.a;
        if (rememberedValue == empty) {
            rememberedValue = androidx.compose.runtime.i_2.g(targetState);
            composer.K(rememberedValue);
        }
        d2_2 mutableState = (d2_2) rememberedValue;
        Object rememberedValue2 = composer.h();
        if (rememberedValue2 == empty) {
            rememberedValue2 = androidx.compose.runtime.i_2.g(targetState);
            composer.K(rememberedValue2);
        }
        d2_2 mutableState2 = (d2_2) rememberedValue2;
        Object rememberedValue3 = composer.h();
        if (rememberedValue3 == empty) {
            // Progress starts at 1, so the first frame interpolates fully to one end with no
            // visible transition.
            rememberedValue3 = z.e_2.a(1.0F);
            composer.K(rememberedValue3);
        }
        z.c_2 animatable = (z.c_2) rememberedValue3;
        boolean isEnabled = this.enabled;
        Boolean enabledKey = isEnabled;
        // The effect is recreated whenever the animatable, the target config, the enabled flag or
        // the animation spec changes; otherwise the remembered one is reused.
        boolean changed = composer.m(animatable) | composer.T(targetState) | composer.e(isEnabled);
        MaterialAnimationConfig materialAnimationConfig = this.color;
        boolean changed2 = changed | composer.m(materialAnimationConfig);
        Object rememberedValue4 = composer.h();
        if (changed2 || rememberedValue4 == empty) {
            CancelPatchingJobContinuation continuation = new CancelPatchingJobContinuation(animatable, targetState,
                    isEnabled, materialAnimationConfig, mutableState, mutableState2, null);
            composer.K(continuation);
            rememberedValue4 = continuation;
        }
        q0_2.e(targetState, enabledKey, materialAnimationConfig, (wu.o_2) rememberedValue4, composer);
        // The drawn config is the interpolation between the two states at the animatable's current
        // value, read on each composition.
        ResolvedConfig lerpState = TintGradients.lerpState((ResolvedConfig) mutableState.getValue(),
                (ResolvedConfig) mutableState2.getValue(), ((Number) animatable.d()).floatValue());
        float cornerRadius = lerpState.cornerRadius;
        // The ripple lookup is repeated under different group keys because this lookup must keep
        // its own slot position later in the slot order.
        StyleSide styleSide3 = shadowStyle.start;
        BoxedColor rippleColor2;
        if (!(styleSide3 instanceof StyleSide.RoundedSide) && !(styleSide3 instanceof StyleSide.ShapedSide)
                && !(styleSide2 instanceof StyleSide.RoundedSide) && !(styleSide2 instanceof StyleSide.ShapedSide)) {
            composer.U(1143120226);
            composer.J();
            rippleColor2 = null;
        } else {
            composer.U(1145252749);
            rippleColor2 = RippleHelper.rememberRippleColor(composer);
            composer.J();
        }
        wu.Producer supplier = this.outlineProvider;
        wu.Producer rememberedOutline;
        if (supplier == null) {
            composer.U(1143179653);
            composer.J();
            rememberedOutline = null;
        } else {
            composer.U(1143179654);
            // The wrapper is rebuilt only when the outline producer or ripple color changes, so
            // draw callbacks keep a stable instance between compositions.
            boolean changed3 = composer.T(supplier) | composer.T(rippleColor2);
            Object rememberedValue5 = composer.h();
            if (changed3 || rememberedValue5 == empty) {
                rememberedValue5 = new DeferredOutlineSupplier(supplier, rippleColor2);
                composer.K(rememberedValue5);
            }
            rememberedOutline = (wu.Producer) rememberedValue5;
            composer.J();
        }
        Object rememberedValue6 = composer.h();
        if (rememberedValue6 == empty) {
            // Remembered once with no keys, so the same draw state is shared by every later
            // outline draw.
            rememberedValue6 = new ShadowDrawState();
            composer.K(rememberedValue6);
        }
        ShadowDrawState shadowDrawState = (ShadowDrawState) rememberedValue6;
        wu.Producer supplier2 = this.borderProvider;
        // Two separate blur states, one for content and one for the outline; both are active only
        // when a border producer exists, and calling them in this fixed order keeps slots aligned.
        LayerBlurDrawer contentBlurDrawer = TintGradients.rememberBlurState(supplier2 != null, composer);
        LayerBlurDrawer outlineBlurDrawer = TintGradients.rememberBlurState(supplier2 != null, composer);
        i2_2 shape = this.brush;
        i2_2 resolvedShape;
        if (shape == null) {
            resolvedShape = s0.g_2.a(cornerRadius);
        } else {
            resolvedShape = shape;
        }
        // Clipping needs both the feature flag from the composition local and the clipEnabled
        // field; either one false gives 0.
        int clipAllowed = ((Preference) composer.W(FeatureFlags.LocalFeatureFlags)).isEnabled() && this.clipEnabled ? 1 : 0;
        float x;
        float y;
        MaterialEffectBottomExtensions materialEffectBottomExtensions = new MaterialEffectBottomExtensions(x = this.offsetX, y = this.offsetY);
        MaterialEffectOutputBlur materialEffectOutputBlur = new MaterialEffectOutputBlur(contentBlurDrawer, supplier2);
        GradientAnimation<BoxedColor, StyleSide.GradientSide.GradientStop> gradientAnimation = lerpState.fallbackOverlay;
        r1_2 overlayBrush;
        if (gradientAnimation != null) {
            overlayBrush = TintGradients.toBrush(gradientAnimation);
        } else {
            overlayBrush = null;
        }
        Border border = this.borderStroke;
        int hasBorder = border != null ? 1 : 0;
        float elevation = lerpState.elevation;
        c2.h_2 companion = c2.h_2.a_2.a;
        c2.h_2 contentModifier;
        // The backdrop-blur path needs a border stroke, clipping allowed and an elevation that
        // compares greater than zero; for example elevation 0 with a border still takes the plain
        // content path.
        if (hasBorder != 0 && clipAllowed != 0 && z3.BoxedDp.a(elevation, 0) > 0) {
            if (border == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            float shadowElevation = lerpState.elevation;
            BorderStrokeStyle borderStrokeStyle = lerpState.borderStrokeStyle;
            GradientAnimation<BoxedColor, StyleSide.GradientSide.GradientStop> shadowGradient = lerpState.shadowGradient;
            r1_2 shadowBrush = shadowGradient != null ? TintGradients.toBrush(shadowGradient) : null;
            BackdropBlurOverlayForDrawing overlayForDrawing;
            // With a live outline, the backdrop overlay reads it through two providers instead of
            // using the composed config.
            if (rememberedOutline != null) {
                overlayForDrawing = new BackdropBlurOverlayForDrawing(new SessionProvider(1, rememberedOutline),
                        new ValidationProvider(2, rememberedOutline));
            } else {
                overlayForDrawing = null;
            }
            contentModifier = BackdropBlurKt.backdropBlur(companion, border, shadowElevation, false, borderStrokeStyle,
                    shadowBrush, overlayBrush, x, y, overlayForDrawing, supplier2, 4);
        } else {
            // Without the backdrop path, content is drawn through ContentDrawLambda, which can
            // blur it when the border producer is set.
            contentModifier = g2.k_2.c(companion, new ContentDrawLambda(rememberedOutline, overlayBrush,
                    materialEffectOutputBlur, materialEffectBottomExtensions));
        }
        c2.h_2 outlineModifier;
        // The outline draw is skipped only when there is no stroke of any kind, no positive stroke
        // width and no live outline.
        if (lerpState.outerStroke == null && lerpState.innerStroke == null && !(lerpState.strokeWidthDp > 0.0F)
                && rememberedOutline == null) {
            outlineModifier = companion;
        } else {
            outlineModifier = g2.k_2.c(companion, new OutlineShadowDrawLambda(rememberedOutline, lerpState,
                    resolvedShape, shadowDrawState, outlineBlurDrawer, supplier2));
        }
        c2.h_2 borderModifier = lerpState.bottomGradientBoost == null && rememberedOutline == null ? companion
                : g2.k_2.c(companion, new BorderDrawLambda(rememberedOutline, lerpState, y));
        // clipToShape clips in a graphics layer; otherwise no clip is added when there is no
        // explicit shape and the radius is 0, and any other case applies the shape through
        // g2.f_2.c.
        c2.h_2 clipModifier = lerpState.clipToShape ? l1_2.a(companion, new GraphicsLayerLambda(0, resolvedShape))
                : shape == null && cornerRadius == 0.0F ? companion : g2.f_2.c(companion, resolvedShape);
        BoxedColor tintColor = this.tint;
        c2.h_2 tintedModifier = clipModifier.p(tintColor != null
                ? g2.k_2.a(companion, new IconColorGradientLambda(1, tintColor)) : companion);
        wu.Producer alpha = this.alphaProvider;
        // Final chain order is the incoming modifier, clip, tint, alpha, content, border and then
        // outline, so the outline draw wraps all the others.
        c2.h_2 modifierThen = modifier.p(tintedModifier.p(alpha != null
                ? l1_2.a(companion, new AlphaLayerLambda(alpha)) : companion).p(contentModifier).p(borderModifier)
                .p(outlineModifier));
        composer.J();
        return modifierThen;
    }
}
