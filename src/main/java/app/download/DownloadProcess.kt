/*
 * Tracks one byte range of a download: fixed start and end, plus a volatile position that is
 * advanced as bytes are written.
 */
package app.download

class DownloadProcess(
    val start: Long,
    val end: Long,
    @Volatile var position: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so subclass instances never compare equal.
        if (this::class.java != other?.javaClass) return false

        other as DownloadProcess

        if (start != other.start) return false
        if (end != other.end) return false
        if (position != other.position) return false

        return true
    }


    /**
     * Hashes all three fields in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }

}
