/*
 * Holds sizing and border settings for an AvatarView. On construction it records the view's
 * measured width in pixels and in dp, then reads the view's styled attributes into an
 * AvatarBorderConfigOverride.
 */
package app.widget2

import android.view.View
import androidx.core.content.res.use
import app.avatar.AvatarView
import app.avatar.border.BorderFactory
import app.avatar.border.AvatarBorder
import app.ui.drawable.Dimens
import ui.theme.ResourceHolder
import app.util.ImageViewUtils
import avatar.border.AvatarBorderConfigOverride
import avatar.border.AvatarConfig
import avatar.border.AvatarSize
import avatar.border.BorderStrokeCache
import avatar.border.getDimensionOrNull

class StyledView(view: AvatarView) : ResourceHolder(view) {

    /**
     * The default cache is shared from BorderFactory, while each instance gets its own
     * BorderStrokeCache.
     */
    private val defaultTheme = BorderFactory.defaultCache
    private val layoutCache = BorderStrokeCache()

    private lateinit var contentState: AvatarConfig
    private val children = ArrayList<View>()
    private lateinit var textStyle: AvatarBorder
    private lateinit var config: AvatarBorderConfigOverride
    private lateinit var sizeSpec: AvatarSize

    init {
        AvatarSize(view.measuredWidth, Dimens.pxToDp(view.measuredWidth, view.context)).also { sizeSpec = it }
        // use recycles the TypedArray after the block, so every attribute must be read inside it.
        // Dimension attributes that are not set come back as null rather than a default value.
        view.context.obtainStyledAttributes(null, R.styleable.app_StyledView).use {
            config = AvatarBorderConfigOverride(
                it.getBoolean(6, false),
                // a color of 0 counts as not set
                it.getColor(5, 0).let { color -> if (color != 0) color else null },
                it.getDimensionOrNull(1),
                it.getDimensionOrNull(2),
                it.getBoolean(3, false),
                AvatarBorderConfigOverride.AnimationConfigOverride(
                    it.getString(4)
                ),
                it.getDimensionOrNull(8),
                it.getDimensionOrNull(7),
                it.getDimensionOrNull(0),
                ImageViewUtils(),
                true
            )
        }
    }
}
