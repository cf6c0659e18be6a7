package app.util

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import ru.vk.store.lib.network.host.BaseUrlSetting

/**
 * Source of the store's static image address, the only origin whose images the image provider
 * serves. Read through [BaseUrlSetting], once, on first use.
 */
class ImageViewUtils {
    private val imageUrl: Lazy<HttpUrl> = createLazy {
        BaseUrlSetting.of("https://static.store.example/").toHttpUrl()
    }

    fun imageUrl(): HttpUrl = imageUrl.value
}
