/*
 * Holds the resolved border settings for one avatar: the fill around it, stroke and border widths,
 * contour overlay, story border spacing, animation, measuring and corner smoothing. Every width
 * here is non-null, unlike the override type, where sizes are optional.
 */
package avatar.border

internal data class AvatarBorderConfig(
    val solidFillAroundAvatarEnabled: Boolean,
    val solidFillAroundAvatarColor: Int?,
    val borderStrokeWidth: Float,
    val borderWidth: Float,
    val contourOverlayEnabled: Boolean,
    val animation: AnimationConfig,
    val storyBorderStrokeWidth: Float,
    val storyBorderPadding: Float,
    val isBorderConsideredInMeasure: Boolean,
    val squareCornerSmoothing: Float,
) {
    /**
     * The printed label is VKAvatarBorderConfig rather than the Kotlin class name, with the
     * properties listed in declaration order.
     */
    override fun toString(): String =
        "VKAvatarBorderConfig(solidFillAroundAvatarEnabled=$solidFillAroundAvatarEnabled" +
            ", solidFillAroundAvatarColor=$solidFillAroundAvatarColor" +
            ", borderStrokeWidth=$borderStrokeWidth" +
            ", borderWidth=$borderWidth" +
            ", contourOverlayEnabled=$contourOverlayEnabled" +
            ", animation=$animation" +
            ", storyBorderStrokeWidth=$storyBorderStrokeWidth" +
            ", storyBorderPadding=$storyBorderPadding" +
            ", isBorderConsideredInMeasure=$isBorderConsideredInMeasure" +
            ", squareCornerSmoothing=$squareCornerSmoothing)"

    /**
     * The animation setting is nested as its own value type; its file name may be null.
     */
    data class AnimationConfig(val lottieAnimationFile: String?)
}
