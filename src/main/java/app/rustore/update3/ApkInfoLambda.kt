/*
 * Suspends until the use case's APK info repository returns its APK info.
 */
package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.PrepareDownloadUseCase

suspend fun apkInfo(useCase: PrepareDownloadUseCase) =
    useCase.apkInfoRepository.getApkInfo()
