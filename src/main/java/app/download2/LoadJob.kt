package app.download2

/**
 * toString labels the field id, not jobId.
 */
data class LoadJob(val jobId: String) {
    override fun toString() = "LoadJob(id=$jobId)"
}
