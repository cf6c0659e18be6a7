/*
 * Turns the stored notification settings DTO into domain settings and records when a notification
 * was last sent, all through one DataStore. observeSettings maps each stored DTO to
 * NotificationSettings. refresh takes the first mapped value. updateSettings rewrites only the
 * timestamp.
 */
package app.notification.settings

import androidx.datastore.core.DataStore
import app.notification2.NotificationMode
import app.notification2.NotificationSettings
import app.notification2.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import notificationsettings.NotificationSettingsRepository
import ru.vk.store.feature.notification.settings.api.domain.NotificationFrequency
import ru.vk.store.feature.notification.settings.impl.data.NotificationSettingsDto

internal class NotificationSettingsRepositoryImpl(
    private val dataStore: DataStore<NotificationSettingsDto>,
    mapper: NotificationSettingsMapper,
) : SettingsRepository, NotificationSettingsRepository {

    override fun observeSettings(): Flow<NotificationSettings> {
        // Consecutive equal mapped results are dropped, so a write that only changes fields the
        // mapping ignores does not re-emit.
        return dataStore.data.map { settingsDto ->
            NotificationSettings(
                notificationFrequencyVariant = when (settingsDto.notificationFrequencyMode) {
                    // A stored mode equal to the Disabled key gives Disabled. Any other string is
                    // matched against the NotificationFrequency keys, and a string that no
                    // frequency has falls back to Enabled(IMMEDIATELY).
                    NotificationMode.Disabled.key -> NotificationMode.Disabled
                    else -> NotificationMode.Enabled(
                        frequency = NotificationFrequency.entries.find {
                            it.key == settingsDto.notificationFrequencyMode
                        }
                            ?: NotificationFrequency.IMMEDIATELY,
                    )
                },
                flexIntervalHours = settingsDto.flexIntervalHours,
                startHoursVariants = settingsDto.startHoursVariants,
                notifiedAt = Instant.fromEpochMilliseconds(settingsDto.notifiedAt),
            )
        }.distinctUntilChanged()
    }

    override suspend fun updateSettings() {
        // The clock is read before updateData, so the stored value is the time of this call, and
        // copy leaves every other field as stored.
        val notifiedAt = Clock.System.now().toEpochMilliseconds()
        dataStore.updateData { settings -> settings.copy(notifiedAt = notifiedAt) }
    }

    /** Tells whether the stored settings let notifications through. */
    override suspend fun refresh(): Boolean =
        observeSettings().first().notificationFrequencyVariant != NotificationMode.Disabled
}
