package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.PrepareDownloadUseCase

// Re-enters prepareDeprecatedDownloadRequest with a placeholder argument.
suspend fun prepareDeprecatedDownloadRequest(useCase: PrepareDownloadUseCase) =
    useCase.prepareDeprecatedDownloadRequest(0L)
