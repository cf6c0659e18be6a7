package message

/** The message shown when an uninstall ends: [text] names the app. */
sealed interface UninstallMessage {
    val text: String

    data class Success(override val text: String) : UninstallMessage

    data class Failure(override val text: String) : UninstallMessage
}
