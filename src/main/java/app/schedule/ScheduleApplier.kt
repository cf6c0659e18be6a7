package app.schedule

import androidx.work.WorkManager

/**
 * Applies an operation to a [Value] and returns its result.
 */
interface ScheduleApplier {
    /**
     * The result may be null.
     */
    suspend fun applyTo(): WorkManager

    suspend operator fun invoke(): WorkManager = applyTo()
}
