package image

/** How image.ImageParams fits an image or its placeholder into the view. */
enum class ScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_XY,
}
