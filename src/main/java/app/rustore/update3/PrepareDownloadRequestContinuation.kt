package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.PrepareDownloadUseCase

// Re-enters prepareDownloadRequest with a placeholder argument.
suspend fun prepareDownloadRequest(useCase: PrepareDownloadUseCase) =
    useCase.prepareDownloadRequest(0L)
