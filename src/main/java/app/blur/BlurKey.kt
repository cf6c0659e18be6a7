/*
 * Wraps BlurKeyData, a data class whose five properties all feed its generated equals and
 * hashCode.
 */
package app.blur

class BlurKey {
    override fun hashCode(): Int = super.hashCode()

    data class BlurKeyData(
        val id: Int,
        val hasWave: Boolean,
        val isHighlighted: Boolean,
        val drawInParent: Boolean,
        val isMask: Boolean
    )
}
