package app.rustore.update

import androidx.work.Data
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType

object PatchingErrorWorkData {

    /**
     * Builds work data with key error_type, plus error_message only when message is non-null.
     */
    fun createWorkData(errorType: PatchingErrorType, message: String?): Data {
        val builder = Data.Builder()
        // Stored by enum name, so readers must map it back by name, and renaming a constant breaks
        // stored values.
        builder.putString("error_type", errorType.name)
        if (message != null) {
            builder.putString("error_message", message)
        }
        return builder.build()
    }

}
