/*
 * Bundles an avatar's size, border settings, shape, state and optional cutout; the shape defaults
 * to CIRCLE and the cutout to null, and toString prints the label VKAvatarConfig.
 */
package avatar.border

import app.avatar.border.AvatarCutout
import app.avatar.border.BorderShape
import app.avatar.border.BorderType

internal data class AvatarConfig(
    val size: Int,
    val borderConfig: AvatarBorderConfig,
    val type: BorderShape = BorderShape.CIRCLE,
    val state: BorderType,
    val cutout: AvatarCutout? = null,
) {
    override fun toString(): String =
        "VKAvatarConfig(size=$size, borderConfig=$borderConfig, type=$type, state=$state, cutout=$cutout)"
}
