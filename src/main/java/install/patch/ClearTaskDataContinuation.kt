/*
 * Runs a clearing step as a suspendable function value: it deletes the package's APK files, then
 * enqueues a RemoveTask request for that same package.
 */
package install.patch

import kotlinx.coroutines.CoroutineScope
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest

class ClearTaskDataContinuation(
    val useCase: ClearTaskDataUseCase,
    val request: InstallRequest.PerformClearing,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        useCase.installFilesRepository.deleteApkFiles(request.packageName)
        useCase.installRequestRepository.enqueue(InstallRequest.RemoveTask(request.packageName))
    }
}
