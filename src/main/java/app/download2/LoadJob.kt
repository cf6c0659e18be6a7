package app.download2

/**
 * toString labels the field id, not jobId.
 */
data class LoadJob(val id: String) {
    override fun toString() = "LoadJob(id=$id)"
}
