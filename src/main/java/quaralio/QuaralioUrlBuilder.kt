/*
 * Turns a source image URL into a signed CDN URL. format builds a path from the preset name, a
 * density bucket taken from the device's densityDpi, and the source URL in Base64. RequestSigner
 * prefixes that path with an unpadded URL-safe HMAC-SHA256 signature, and the result is appended
 * to the configured base URL.
 */
package quaralio

import ru.vk.store.lib.network.host.BaseUrlSetting
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import ru.vk.store.lib.quaralio.AdImageFormatResolver
import ru.vk.store.lib.quaralio.PresetDensity
import ru.vk.store.lib.primitive.common.Url
import app.util.ImageViewUtils

/**
 * Форматировщик URL для преобразования изображений Quaralio.
 *
 * Генерирует подписанные URL-адреса для изображений с учетом плотности экрана.
 */
class QuaralioUrlBuilder(
    private val urlProvider: ImageViewUtils,
    private val requestSigner: RequestSigner,
    private val presetDensityRepository: PresetDensityRepository,
    quaralioConfigProvider: AdImageFormatResolver,
) {

    /**
     * Форматирует URL изображения с учетом предустановки и плотности.
     *
     * @param url Исходный URL изображения.
     * @param preset Предустановка преобразования.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun format(url: String, preset: QuaralioPreset): Url {
        val requestPath = buildString {
            append("/")
            val presetName = preset.name
            val densityDpi = presetDensityRepository.context.resources.displayMetrics.densityDpi
            // Each bound is exclusive. For example, densityDpi 320 fails the 240 and 320 checks
            // and falls into XH, while 640 or more gives XXXH.
            val density = when {
                densityDpi < 240 -> PresetDensity.M
                densityDpi < 320 -> PresetDensity.H
                densityDpi < 480 -> PresetDensity.XH
                densityDpi < 640 -> PresetDensity.XXH
                else -> PresetDensity.XXXH
            }
            // Yields a segment such as "preset:and_app_icon_preset_xxl_<suffix>/" for the default
            // Standard preset.
            append("preset:and_${presetName}_${density.suffix}/")
            val encodedUrl = when (preset) {
                is QuaralioPreset.Standard -> Base64.UrlSafe.encode(url.toByteArray()).trimEnd('=')
            }
            append(encodedUrl)
        }
        val signedPath = requestSigner.getSingedUrl(requestPath)
        // The trailing '/' of the base URL is trimmed because the signed path already starts with
        // '/'.
        return Url(BaseUrlSetting.of("https://static-m.cdn.example/quaralio/").trimEnd('/') + signedPath)
    }
}
