/*
 * Models every state of a download control as one closed sealed hierarchy, so a when over it must
 * cover each case.
 */
package app.download.model

/**
 * Only Purchase (an Int price) and Preorder (an ordered flag) carry data; the other ten are data
 * objects with field-free equality and toString.
 */
sealed class DownloadState { data class Purchase( val price: Int ) : DownloadState(); data object Restore : DownloadState(); data object IdleInstall : DownloadState(); data object IdleUpdate : DownloadState(); data object IdleDownload : DownloadState(); data object PendingDownload : DownloadState(); data object Downloading : DownloadState(); data object ResumeDownload : DownloadState(); data object Installing : DownloadState(); data object Uninstalling : DownloadState(); data object Open : DownloadState(); data class Preorder( val ordered: Boolean ) : DownloadState() }
