package updates.alnetix

import kotlinx.datetime.LocalDateTime as InstalledAppDate

/**
 * updatedAt may be null, while versionCode is always present.
 */
public data class NewerApp(
    public val packageName: String,
    public val updatedAt: InstalledAppDate?,
    public val versionCode: Long,
)
