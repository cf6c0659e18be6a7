package app.systembars

import androidx.core.graphics.ColorUtils

/** A colour is light when its relative luminance is above one half. */
internal val Int.isLightColor: Boolean
    get() = ColorUtils.calculateLuminance(this) > 0.5
