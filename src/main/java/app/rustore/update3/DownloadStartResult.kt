/*
 * Reports whether an update download began, and if it did, the update's size.
 */
package app.rustore.update3

internal sealed class DownloadStartResult {
    data class Started(val updateSize: Long): DownloadStartResult()
    object NotStarted : DownloadStartResult()
}
