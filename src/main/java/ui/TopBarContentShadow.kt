package ui

import z3.BoxedDp

/**
 * Shadow configuration for top bar content.
 */
data class TopBarContentShadow(
    /**
     * Blur radius of the shadow.
     */
    val blurRadius: BoxedDp,
    /**
     * Spread of the shadow.
     */
    val spread: BoxedDp
) {
    /**
     * Replaces the data-class text, so output starts with TopBarContentShadowDefaults.
     */
    override fun toString(): String = "TopBarContentShadowDefaults(blurRadius=$blurRadius, spread=$spread)"
}
