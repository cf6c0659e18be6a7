/*
 * Carries override values for avatar borders: sizes such as the stroke width, border width and
 * story padding are nullable here, and it adds avatarImageSize and a colors provider.
 * squareCornerSmoothing defaults to 0f when omitted.
 */
package avatar.border

import app.util.ImageViewUtils

internal data class AvatarBorderConfigOverride(
    val solidFillAroundAvatarEnabled: Boolean,
    val solidFillAroundAvatarColor: Int?,
    val borderStrokeWidth: Float?,
    val borderWidth: Float?,
    val contourOverlayEnabled: Boolean,
    val animation: AnimationConfigOverride,
    val storyBorderStrokeWidth: Float?,
    val storyBorderPadding: Float?,
    val avatarImageSize: Float?,
    val avatarBorderColorsProvider: ImageViewUtils,
    val isBorderConsideredInMeasure: Boolean,
    val squareCornerSmoothing: Float = 0f,
) {
    /**
     * The printed label is VKAvatarBorderConfigParamsOverride, and it embeds the colors provider's
     * own toString output.
     */
    override fun toString(): String =
        "VKAvatarBorderConfigParamsOverride(solidFillAroundAvatarEnabled=$solidFillAroundAvatarEnabled" +
            ", solidFillAroundAvatarColor=$solidFillAroundAvatarColor" +
            ", borderStrokeWidth=$borderStrokeWidth" +
            ", borderWidth=$borderWidth" +
            ", contourOverlayEnabled=$contourOverlayEnabled" +
            ", animation=$animation" +
            ", storyBorderStrokeWidth=$storyBorderStrokeWidth" +
            ", storyBorderPadding=$storyBorderPadding" +
            ", avatarImageSize=$avatarImageSize" +
            ", avatarBorderColorsProvider=$avatarBorderColorsProvider" +
            ", isBorderConsideredInMeasure=$isBorderConsideredInMeasure" +
            ", squareCornerSmoothing=$squareCornerSmoothing)"

    /**
     * Overrides toString so that it prints under the label AnimationConfigParamsOverride.
     */
    data class AnimationConfigOverride(val lottieAnimationFile: String?) {
        override fun toString(): String =
            "AnimationConfigParamsOverride(lottieAnimationFile=$lottieAnimationFile)"
    }
}
