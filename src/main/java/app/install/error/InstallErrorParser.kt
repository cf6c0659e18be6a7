package app.install.error

/**
 * Turns an installer's error status and message into the text that an install failure carries.
 */
class InstallErrorParser {
    fun getErrorMessage(errorStatus: Int, errorMessage: String?, packageName: String, source: String): String =
        "$source: install of $packageName failed with status $errorStatus" + (errorMessage?.let { ": $it" } ?: "")
}
