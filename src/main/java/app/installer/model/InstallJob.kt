package app.installer.model

class InstallJob(
    val jobId: String,
) {
    /**
     * Equality and hashCode depend only on jobId, keeping set and map lookups consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InstallJob) {
            if (jobId == other.jobId) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return jobId.hashCode()
    }

    override fun toString(): String {
        return "InstallJob(id=${jobId})"
    }
}
