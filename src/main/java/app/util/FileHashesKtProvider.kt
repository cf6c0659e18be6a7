package app.util

/**
 * The time-measure provider that the download meters are built with (ThroughputTracker,
 * DownloadMonitorFactory). The meters take their time stamps themselves, so it carries only its
 * type. (The functions of FileHashesKt.kt are compiled into the facade FileHashes.)
 */
class FileHashesKt
