package app.rustore.update

import androidx.work.Data
import androidx.work.WorkInfo
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.impl.domain.UpdateProcessState

object PatchingErrorWorkData {

    /**
     * Builds work data with key error_type, plus error_message only when message is non-null.
     */
    fun producePatchingFailure(errorType: PatchingErrorType, message: String?): Data {
        val builder = Data.Builder()
        // Stored by enum name, so readers must map it back by name, and renaming a constant breaks
        // stored values.
        builder.putString("error_type", errorType.name)
        if (message != null) {
            builder.putString("error_message", message)
        }
        return builder.build()
    }

    /**
     * The error that failed work wrote with [producePatchingFailure], or null for work that has not
     * failed. An unknown or missing error type reads as UNKNOWN.
     */
    fun workInfoOnPatchingError(workInfo: WorkInfo?): UpdateProcessState.Failed? {
        if (workInfo?.state != WorkInfo.State.FAILED) return null
        val errorType = workInfo.outputData.getString("error_type")
        return UpdateProcessState.Failed(
            PatchingErrorType.entries.firstOrNull { it.name == errorType } ?: PatchingErrorType.UNKNOWN,
            workInfo.outputData.getString("error_message"),
        )
    }

}
