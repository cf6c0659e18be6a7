package app.graphics.gesture

/** Which way a gradient runs across an element: from its top to its bottom, or back up. */
enum class BorderStrokeStyle {
    TopBottom,
    BottomTop,
}
