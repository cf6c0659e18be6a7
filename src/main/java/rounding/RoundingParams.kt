package rounding

/**
 * Corner radii of an image, in pixels, clockwise from the top left; the default rounds nothing.
 * image.ImageParams compares and hashes it as a value.
 */
data class RoundingParams(
    val topLeft: Float = 0f,
    val topRight: Float = 0f,
    val bottomRight: Float = 0f,
    val bottomLeft: Float = 0f,
)
