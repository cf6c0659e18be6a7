/*
 * A package's newer version code, with an optional update time.
 */
package updates.alnetix

import kotlinx.datetime.LocalDateTime

public data class NewerApp(
    public val packageName: String,
    public val updatedAt: LocalDateTime?,
    public val versionCode: Long,
)
