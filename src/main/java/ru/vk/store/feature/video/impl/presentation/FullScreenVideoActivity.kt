/*
 * Reads the player arguments from the launching intent and stops with an exception if they are
 * absent. It then shows the Compose full-screen screen under the app theme, passing it the
 * arguments and the injected view model factory.
 */
package ru.vk.store.feature.video.impl.presentation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import javax.inject.Inject
import ru.vk.store.feature.video.api.presentation.VideoFullScreenArgs
import ru.vk.store.louis.mobile.theme.AppTheme
import ru.vk.store.util.viewmodel.ViewModelFactory

/**
 * Активити, открывающее плеер на полный экран.
 */
internal class FullScreenVideoActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // API 33 added a typed overload. Older versions use the deprecated untyped call with a
        // safe cast, so an extra of the wrong type also becomes null and triggers the exception
        // below.
        val args = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_VIDEO_FULL_SCREEN_ARGS", VideoFullScreenArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EXTRA_VIDEO_FULL_SCREEN_ARGS") as? VideoFullScreenArgs
        } ?: throw IllegalArgumentException("EXTRA_VIDEO_FULL_SCREEN_ARGS is not defined.")
        val isPlaying = args.videoState.isPlaying
        setContent {
            AppTheme {
                FullScreenVideoScreen(args = args, viewModelFactory = viewModelFactory, isPlaying = isPlaying)
            }
        }
    }
}
