package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.PrepareDownloadUseCase

// Prepares the patch-based request when patching is enabled both here and in the remote
// config, otherwise the deprecated request, and hands the result to the use case's consumer.
class PrepareDownloadSuspendLambda(private val versionCode: Long, private val isPatchEnabled: Boolean) {
    suspend fun invokeSuspend(updateUseCase: PrepareDownloadUseCase) {
        // The local flag is checked first, so remote config is never queried when patching is
        // disabled here.
        val request = if (this.isPatchEnabled && updateUseCase.remoteConfig.isPatchGDiffEnabled()) {
            updateUseCase.prepareDownloadRequest(this.versionCode)
        } else {
            updateUseCase.prepareDeprecatedDownloadRequest(this.versionCode)
        }
        // Either request goes to the same consumer.
        updateUseCase.downloadRequestConsumer.accept(request)
    }
}
