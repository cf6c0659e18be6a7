package app.download2

/**
 * A download refused before it starts (e.g. on a restricted network type). Not an IOException,
 * so the download retry loop does not retry it.
 */
class DownloadError(message: String) : Exception(message)
