package app.installer.model

import java.io.IOException

/**
 * Extends IOException, so catch blocks for IOException also catch this.
 */
internal class InstallIoException : IOException {
    // code is accepted but not stored
    constructor(message: String, code: Int = 0) : super(message, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
