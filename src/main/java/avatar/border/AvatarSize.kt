/*
 * Pairs an avatar size in dp with its pixel value; the two are not checked against each other.
 */
package avatar.border

internal data class AvatarSize(val dp: Float, val px: Int) {
    override fun toString(): String = "VKAvatarSize(dp=$dp, px=$px)"
}
