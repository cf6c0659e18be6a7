/*
 * Supplies a tile's content as a badge view and resets that view on bind. Each bind zeroes the
 * view's width and height through clearSize; only a Badged state then clears its content, the G
 * and Q layout fields, corner radius, overlay and all four corner badges, while other states get
 * just the size reset.
 */
package com.vk.core.view.components.tile

import android.content.Context
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model2.Density

class BadgedTileContent(
    context: Context
) : VkTile.TileContent {

    val badgeView: Density = Density(context)

    override val view: View
        get() = badgeView

    override fun bind(
        slot: ConstraintLayout,
        state: VkTile.TileState,
    ) {
        clearSize()
        when (state) {
            is VkTile.Variant.Badged -> {
                badgeView.setContent(null)
                clearSize()
                // The cast requires ConstraintLayout params on the view, otherwise it throws
                // ClassCastException.
                badgeView.setLayoutParams(
                    (badgeView.getLayoutParams() as ConstraintLayout.LayoutParams).apply {
                        G = null
                        Q = 0
                    },
                )
                badgeView.setCornerRadius(null)
                badgeView.setOverlay(null)
                badgeView.setTopLeftBadge(null)
                badgeView.setBottomLeftBadge(null)
                badgeView.setTopRightBadge(null)
                badgeView.setBottomRightBadge(null)
            }
            else -> {}
        }
    }

    fun clearSize() {
        badgeView.setLayoutParams(
            badgeView.getLayoutParams().apply {
                val s = Size(0, 0)
                width = s.width
                height = s.height
            },
        )
    }
}
