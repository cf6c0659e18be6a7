/*
 * Groups an avatar's size, crop path, optional fill item, border items and optional cutout into
 * one value whose equality comes from the data class.
 */
package app.avatar.border

data class AvatarBorder(
    val avatarSize: Int,
    val avatarCropPath: AvatarCropPath,
    val avatarFill: BorderItem?,
    val borderItems: ArrayList<BorderItem>,
    val cutout: AvatarCropPath?
) {
    override fun toString(): String =
        "VKAvatarBorder(avatarSize=$avatarSize, avatarCropPath=$avatarCropPath, avatarFill=$avatarFill, borderItems=$borderItems, cutout=$cutout)"
}
