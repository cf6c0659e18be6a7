/*
 * Holds animation settings: a duration in milliseconds, 350 by default, and an easing curve of
 * four floats. Equality and hashing use both fields.
 */
package app.animation3

class MaterialAnimationConfig(
    val durationMillis: Int = 350,
    val easing: Easing = Easing.Default
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MaterialAnimationConfig) return false

        if (durationMillis != other.durationMillis) return false
        if (easing != other.easing) return false

        return true
    }

    override fun hashCode(): Int {
        var result = durationMillis.hashCode()
        result = 31 * result + easing.hashCode()
        return result
    }

    override fun toString(): String =
        "MaterialAnimationConfig(durationMillis=$durationMillis, easing=$easing)"

    /**
     * As a data class, Easing is equal when all four floats are equal, and the outer equals and
     * hashCode rely on that.
     */
    data class Easing(
        val x1: Float,
        val y1: Float,
        val x2: Float,
        val y2: Float
    ) {
        companion object {
            /**
             * Shared instance that the outer constructor uses when no easing is passed.
             */
            val Default = Easing(0.3f, 0.0f, 0.7f, 1.0f)
        }
    }
}
