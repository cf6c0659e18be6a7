/*
 * Wraps an install job id; equality, hash code and text form all derive from id only.
 */
package app.installer.model

class InstallJob(
    val id: String,
) {
    /**
     * Null or any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InstallJob) {
            if (id == other.id) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "InstallJob(id=${id})"
    }
}
