package app.rustore.update3

/**
 * Describes one downloadable file by its URL, size and hash.
 */
public data class UpdateInfo(
    public val url: String,
    public val size: Long,
    public val hash: String
)
