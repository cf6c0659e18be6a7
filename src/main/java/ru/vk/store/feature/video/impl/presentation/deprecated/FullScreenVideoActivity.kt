/*
 * Shows a video full screen: the base context is wrapped for locale, the window draws edge to
 * edge, and the VideoFullScreenArgs from the intent go, with this activity, into the Compose
 * content under AppTheme.
 */
package ru.vk.store.feature.video.impl.presentation.deprecated

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.vk.store.feature.video.api.presentation.VideoFullScreenArgs
import ru.vk.store.lib.auto.ContextLocaleWrapper
import ru.vk.store.louis.mobile.theme.AppTheme
import ru.vk.store.util.viewmodel.ViewModelFactory

/**
 * Полноэкранное Activity воспроизведения видео.
 */
internal class FullScreenVideoActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelFactory

    override fun attachBaseContext(newBase: Context?) {
        // A non-null context is wrapped by ContextLocaleWrapper before the superclass stores it,
        // and a null one is passed on as is.
        super.attachBaseContext(newBase?.let { ContextLocaleWrapper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Контент отрисовывается под системными панелями
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // From API 33 IntentArgsReader reads the extra. Older versions use the untyped
        // getParcelableExtra with a safe cast, so a missing or wrongly typed extra becomes null
        // and requireNotNull throws IllegalArgumentException.
        val args = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentArgsReader.read(intent)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("EXTRA_VIDEO_FULL_SCREEN_ARGS") as? VideoFullScreenArgs
            }
        ) { "EXTRA_VIDEO_FULL_SCREEN_ARGS is not defined." }
        // Read once at creation, so content starts enabled only if the video was playing.
        val isEnabled = args.videoState.isPlaying

        setContent {
            AppTheme {
                FullScreenVideoContent(
                    args = args,
                    activity = this@FullScreenVideoActivity,
                    isEnabled = isEnabled,
                )
            }
        }
    }
}
