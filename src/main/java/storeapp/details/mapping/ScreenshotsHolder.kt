package storeapp.details.mapping

/**
 * Хранит [VideoMapper].
 */
public class ScreenshotsHolder(
    loadImageIntoCanvas: ScreenshotMapper,
    val componentScope: VideoMapper,
)
