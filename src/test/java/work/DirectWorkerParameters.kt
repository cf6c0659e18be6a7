package work

import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers

/** A worker's parameters with [input], run in place on the calling thread, for a test that builds the worker itself. */
fun directWorkerParameters(input: Data = Data.EMPTY): WorkerParameters {
    val executor = Executor { it.run() }
    val noWorkers = object : WorkerFactory() {
        override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters) = null
    }
    return WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
        Dispatchers.Unconfined, WorkManagerTaskExecutor(executor), noWorkers,
        { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
    )
}
