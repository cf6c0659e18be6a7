/*
 * Turns an avatar border config into a custom border size: a non-null solidFillAroundAvatarColor
 * is wrapped directly, otherwise the value comes from the vk_ui_background_content theme attribute
 * resolved against the context.
 */
package avatar.border

import android.content.Context
import app.avatar.border.BorderSize
import app.dimens.toResolvedDimension
import app.util.ImageViewUtils
import ru.vk.store.tv.R

internal fun AvatarBorderConfig.toBorderStyle(
    context: Context,
    avatarBorderColors: ImageViewUtils,
): BorderSize.BorderSizeCustom {
    return solidFillAroundAvatarColor?.let { BorderSize.BorderSizeCustom(it) }
        ?: toResolvedDimension(R.attr.vk_ui_background_content, context)
}
