/*
 * Carries a failure cause together with the file segments known then, possibly null.
 */
package app.download

import app.download2.FileSegments

internal class DownloadException(val segments: FileSegments?, override val cause: Throwable) : Throwable(cause)
