/*
 * Reads the view's context on every call rather than storing it once.
 */
package one.video.vk.ui.views

import android.content.Context

/**
 * Возвращает контекст VKVideoView.
 */
internal class VKVideoViewContextProvider(private val view: VKVideoView) : () -> Context {

    override fun invoke(): Context = view.context
}
