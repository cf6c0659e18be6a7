package app.download2

import ru.vk.store.lib.network.info.model.NetworkType

/**
 * Stores parameters of a download task
 *
 * @param filesList list of files that require downloading
 * @param totalSize total size of the downloaded files
 * @param fileSegments file segment info
 * @param downloadNotification information about download notification
 * @param restrictedNetworkType restricted network type
 */
data class DownloadTask(
    val filesList: List<DownloadFile>,
    val totalSize: Long,
    val fileSegments: FileSegments?,
    val downloadNotification: DownloadNotification?,
    val restrictedNetworkType: NetworkType?,
) {
    /**
     * toString names the type LoadTask, not DownloadTask; totalSize is stored as given and is not
     * summed from filesList here.
     */
    override fun toString() = "LoadTask(filesList=$filesList, totalSize=$totalSize, fileSegments=$fileSegments, " +
        "downloadNotification=$downloadNotification, restrictedNetworkType=$restrictedNetworkType)"

    /**
     * Base entity for a file to be loaded
     * @param url the source url of a file to be loaded
     * @param path local path to save the file
     * @param size the file size for load.
     */
    data class DownloadFile(
        val url: String,
        val path: String,
        val size: Long
    ) {
        /**
         * Logged as Entry, not DownloadFile.
         */
        override fun toString() = "Entry(url=$url, path=$path, size=$size)"
    }
}
