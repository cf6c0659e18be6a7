package app.di3

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import ru.vk.store.tv.R

/** Loads the loading-state animation into Lottie's cache, so the first page load shows it at once. */
class AnimationInitializer(private val context: Context) {

    fun preload() {
        LottieCompositionFactory.fromRawResSync(context, R.raw.light_blue)
    }
}
