package alnetix.repository

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.vk.store.feature.storeapp.newer.impl.data.NewerAppDto
import updates.alnetix.NewerApp

/** A newer version from the server as the domain's NewerApp; an update time that is no ISO instant is left out. */
internal class NewerAppMapper {
    fun map(dto: NewerAppDto): NewerApp = NewerApp(
        dto.packageName,
        dto.updatedAt?.let { runCatching { Instant.parse(it).toLocalDateTime(TimeZone.currentSystemDefault()) }.getOrNull() },
        dto.versionCode,
    )
}
