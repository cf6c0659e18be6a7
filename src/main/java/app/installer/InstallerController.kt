/*
 * Contract for queuing install requests, cancelling jobs by id, listing jobs and exposing the
 * stream of progress events.
 */
package app.installer

import app.installer.model.InstallJob
import app.installer.model.InstallRequest2
import kotlinx.coroutines.flow.MutableSharedFlow

interface InstallerController {

    val events: MutableSharedFlow<InstallProgressEvent>

    suspend fun enqueue(request: InstallRequest2)

    suspend fun cancelJob(jobId: String)

    suspend fun getAllJobs(): List<InstallJob>
}
