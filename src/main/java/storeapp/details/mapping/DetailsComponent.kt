package storeapp.details.mapping

import androidx.datastore.preferences.protobuf.n1_2
import androidx.lifecycle.t_2
import platform.PainterCacheSource

/**
 * Набор зависимостей экрана приложения; хранит только маппер видео.
 *
 * @property component Маппер видео.
 */
class DetailsComponent(
    painterCacheSource: PainterCacheSource,
    val component: VideoMapper,
    tileRasterArgs: n1_2,
    screenshotMapper: ScreenshotMapper,
    semanticsUtils: SemanticsUtils,
    sizeUtils: t_2,
    networkComponent: SizeUtils,
)
