/*
 * Describes a list of inner shadows and an optional anti-photon layer as immutable values. Both
 * nested types reject negative blur radii when they are built, because require throws
 * IllegalArgumentException, so a bad config fails early.
 */
package app.effect

import androidx.compose.ui.graphics.Color

data class PhotonConfig(
    val innerShadows: List<InnerShadow>,
    val antiPhotonLayer: AntiPhotonLayer?,
) {
    data class InnerShadow(
        val color: Color,
        val backgroundColor: Color,
        val offsetYDp: Float,
        val blurRadiusDp: Float,
    ) {
        init {
            require(blurRadiusDp >= 0f) { "Inner shadow blur radius must be non-negative" }
        }

        /**
         * Keeps every other field unchanged, giving the same result as copy(color = color).
         */
        fun withColor(color: Color): InnerShadow = InnerShadow(
            color = color,
            backgroundColor = backgroundColor,
            offsetYDp = offsetYDp,
            blurRadiusDp = blurRadiusDp,
        )
    }

    data class AntiPhotonLayer(
        val color: Color,
        val blurRadiusDp: Float,
    ) {
        init {
            require(blurRadiusDp >= 0f) { "Anti-photon blur radius must be non-negative" }
        }
    }
}
