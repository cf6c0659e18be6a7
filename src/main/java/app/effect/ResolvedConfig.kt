package app.effect

import app.animation3.GradientAnimation
import app.graphics.gesture.BorderStrokeStyle
import app.material.ColorOverlay
import app.material.GlowConfig
import app.material.OutlineShape
import j2.a1_2
import z3.f_2

/**
 * Plain holder with no validation, unlike PhotonConfig; seven fields are nullable, while blur,
 * corner radius and stroke are always present.
 */
internal data class ResolvedConfig(
    val blurRadiusDp: f_2,
    val blurGradientDirection: BorderStrokeStyle?,
    val overlay: GradientAnimation<a1_2, ColorOverlay.Animation.Vector>?,
    val fallbackOverlay: GradientAnimation<a1_2, ColorOverlay.Animation.Vector>?,
    val bottomGradientBoost: OutlineShape?,
    val cornerRadius: Float,
    val strokeWidthDp: Float,
    val strokeColor: a1_2,
    val strokeGradientEndColor: a1_2?,
    val protectStrokeOuterEdge: Boolean,
    val glow: GlowConfig?,
    val photon: PhotonConfig?,
)
