package download.stats

/**
 * Counts of parallel downloads; mostCountRatio is an Int and holds no fraction.
 */
data class ParallelDownloadInfo(
    /** Минимальное количество */
    val minCount: Int,
    /** Максимальное количество */
    val maxCount: Int,
    /** Какое количество чаще всего встречается */
    val mostCount: Int,

    val mostCountRatio: Int,
)
