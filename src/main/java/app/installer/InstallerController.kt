package app.installer

import app.installer.model.InstallRequest
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import work.WorkResult

interface InstallerController {

    /**
     * Mutable, so holders can emit progress as well as collect it.
     */
    val events: MutableSharedFlow<InstallProgressEvent>

    suspend fun enqueue(request: InstallRequest)

    suspend fun checkAvailability(packageName: String)

    fun mapError(error: WorkResult.Failure): Serializable
}
