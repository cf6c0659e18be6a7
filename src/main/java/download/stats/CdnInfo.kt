/*
 * Value record of four CDN details, each of which may be null.
 */
package download.stats

data class CdnInfo(
    val node: String?,
    val ucs: String?,
    val urt: String?,
    val cacheStatus: String?,
)
