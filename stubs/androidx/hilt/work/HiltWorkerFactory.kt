// Stand-in for hilt-work's HiltWorkerFactory (androidx.hilt:hilt-work, not served): a WorkerFactory
// that builds a worker from the factory registered under its class name, and returns null for any
// other name so that WorkManager's default factory is tried. The project has no Hilt code generation,
// so nothing registers factories here unless the wiring hands them in.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class HiltWorkerFactory(
    private val workerFactories: Map<String, (Context, WorkerParameters) -> ListenableWorker> = emptyMap(),
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerFactories[workerClassName]?.invoke(appContext, workerParameters)
}
