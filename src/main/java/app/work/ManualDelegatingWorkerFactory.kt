/*
 * Builds WorkManager workers in two steps. It first tries a manually registered factory keyed by
 * the worker's class and then falls back to Hilt's worker factory. When both fail for a class
 * under the ru.vk.store prefix, it reports an error.
 */
package app.work

import android.content.Context
import analytics2.AppDependencies
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import app.di.FeatureMap
import javax.inject.Provider

class ManualDelegatingWorkerFactory(
    private val delegateFactories: FeatureMap<Provider<(Context, WorkerParameters) -> ListenableWorker>>,
    private val compositeFactory: HiltWorkerFactory,
    private val tracerLib: AppDependencies,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // try a manual factory route
        val workerClazz: Class<*>? = runCatching { Class.forName(workerClassName) }.getOrNull()
        // A class name that fails to load becomes null above, so the manual route is skipped
        // instead of throwing.
        val delegate: ((Context, WorkerParameters) -> ListenableWorker)? =
            workerClazz?.let { delegateFactories.get(it) }?.get()
        var worker: ListenableWorker? = delegate?.invoke(appContext, workerParameters)
        // Hilt is asked only when no manual delegate produced a worker.
        if (worker == null) {
            worker = compositeFactory.createWorker(appContext, workerClassName, workerParameters)
        }
        // Only names with the app's package prefix are reported, and a null worker is still
        // returned to the caller.
        if (worker == null && workerClassName.startsWith("ru.vk.store")) {
            tracerLib.statsProvider.reportError(IllegalStateException("ManualDelegatingWorkerFactory: failed to create worker $workerClassName via both ManualDI and HiltWorkerFactory"))
        }
        return worker
    }
}
