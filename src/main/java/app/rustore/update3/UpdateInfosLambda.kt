/*
 * Forwards packageName to the use case repository's getUpdateInfos and returns its result.
 */
package app.rustore.update3

import ru.vk.store.feature.rustore.update.impl.domain.PrepareDownloadUseCase

suspend fun updateInfos(useCase: PrepareDownloadUseCase, packageName: String) =
    useCase.apkInfoRepository.getUpdateInfos(packageName)
