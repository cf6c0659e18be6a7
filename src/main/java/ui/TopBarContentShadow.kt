package ui

import z3.f_2

/**
 * Shadow configuration for top bar content.
 */
data class TopBarContentShadow(
    /**
     * Blur radius of the shadow.
     */
    val blurRadius: f_2,
    /**
     * Spread of the shadow.
     */
    val spread: f_2
) {
    /**
     * Replaces the data-class text, so output starts with TopBarContentShadowDefaults.
     */
    override fun toString(): String = "TopBarContentShadowDefaults(blurRadius=$blurRadius, spread=$spread)"
}
