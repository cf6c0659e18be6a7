/*
 * A video view whose player manager is an ExoPlayerManager, created from the view's own context
 * when the view is built.
 */
package one.video.vk.ui.views

import android.content.Context
import android.util.AttributeSet
import one.video.exo.ExoPlayerManager
import one.video.player.PlayerManager
import one.video.view.BaseVideoView

internal class SimpleExoPlayerView(
    context: Context,
    attrs: AttributeSet?
) : BaseVideoView(context, attrs, 0) {
    override val playerManager: PlayerManager = ExoPlayerManager(context, 0)
}
