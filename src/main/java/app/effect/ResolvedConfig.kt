/*
 * Bundles resolved blur, overlay, stroke, corner, glow and photon settings into one immutable
 * value. Seven fields are nullable, while the blur radius, corner radius, stroke width, stroke
 * color and outer-edge flag are always set. @JvmField exposes each property to Java callers as a
 * plain public field.
 */
package app.effect

import app.animation3.GradientAnimation
import app.graphics.gesture.BorderStrokeStyle
import app.effect.ShadowStyle.GlowConfig
import app.effect.ShadowStyle.OutlineShape
import app.effect.ShadowStyle.StyleSide.GradientSide.GradientDirection
import j2.BoxedColor
import z3.BoxedDp

data class ResolvedConfig(
    @JvmField val blurRadiusDp: BoxedDp,
    @JvmField val blurGradientDirection: BorderStrokeStyle?,
    @JvmField val overlay: GradientAnimation<BoxedColor, GradientDirection>?,
    @JvmField val fallbackOverlay: GradientAnimation<BoxedColor, GradientDirection>?,
    @JvmField val bottomGradientBoost: OutlineShape?,
    @JvmField val cornerRadius: Float,
    @JvmField val strokeWidthDp: Float,
    @JvmField val strokeColor: BoxedColor,
    @JvmField val strokeGradientEndColor: BoxedColor?,
    @JvmField val protectStrokeOuterEdge: Boolean,
    @JvmField val glow: GlowConfig?,
    @JvmField val photon: PhotonConfig?,
)
