package ru.vk.store.feature.storeapp.install.impl.data

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Sealed and serializable, so each subclass is encoded with a type discriminator; renaming or
 * moving Success breaks decoding of previously stored data.
 */
@Serializable
sealed interface InstallTaskDto {

    val analyticId: String
    val firstInstall: Boolean
    val extraEventParams: Map<String, String>

    /**
     * The createDate default uses kotlin.time.Instant, which requires this ExperimentalTime
     * opt-in.
     */
    @OptIn(ExperimentalTime::class)
    @Serializable
    data class Success(
        override val analyticId: String,
        override val firstInstall: Boolean = true,
        override val extraEventParams: Map<String, String> = emptyMap(),

        val priority: Int = 500,
        val appName: String = "",
        val appId: Long = -1L,
        val version: Long = -1L,
        // Defaults to the Unix epoch in UTC
        val createDate: LocalDateTime = Instant.parse("1970-01-01T00:00:00Z").toLocalDateTime(TimeZone.UTC),
    ) : InstallTaskDto

}
