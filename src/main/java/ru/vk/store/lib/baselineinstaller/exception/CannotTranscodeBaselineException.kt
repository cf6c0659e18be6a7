/*
 * DownloadException subclass that adds nothing beyond the message and cause it requires.
 */
package ru.vk.store.lib.baselineinstaller.exception

import app.error.DownloadException

class CannotTranscodeBaselineException(
    message: String,
    cause: Throwable
) : DownloadException(message, cause)
