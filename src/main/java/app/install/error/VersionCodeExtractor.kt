package app.install.error

/** Reads the number of an install priority, for ordering and comparing requests. */
object VersionCodeExtractor {
    @JvmStatic
    fun extract(priority: ApkSource): Int = priority.value
}
