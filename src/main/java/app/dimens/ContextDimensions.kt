/*
 * Turns an integer into an avatar border size by passing it and this Context to
 * ThemeUtils.resolve.
 */
package app.dimens

import android.content.Context
import app.avatar.border.AvatarBorder
import app.theme2.ThemeUtils

internal fun Context.toBorderSize(value: Int): AvatarBorder.BorderSize {
    return AvatarBorder.BorderSize(ThemeUtils.resolve(value, this))
}
