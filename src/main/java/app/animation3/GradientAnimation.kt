/*
 * Holds a gradient's colors, optional stop positions and direction. It compares, hashes and prints
 * by all three fields, so two instances with equal lists and an equal direction are equal.
 */
package app.animation3

class GradientAnimation<Color, Direction>(
    val colors: List<Color>,
    val positions: List<Float>?,
    val direction: Direction
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GradientAnimation<*, *>) return false

        if (colors != other.colors) return false
        if (positions != other.positions) return false
        if (direction != other.direction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // Null positions add 0 here, while an empty list adds 1, so the hash tells them apart as
        // equals does.
        result = 31 * result + (positions?.hashCode() ?: 0)
        result = 31 * result + (direction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "GradientAnimation(colors=$colors, positions=$positions, direction=$direction)"
}
