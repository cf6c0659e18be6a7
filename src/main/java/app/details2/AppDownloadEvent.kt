/*
 * One-off download notices sent through the view model's event channel.
 */
package app.details2

sealed class AppDownloadEvent {
    data object UnknownError : AppDownloadEvent()
    data object UniversalApkDownload : AppDownloadEvent()
    data object CancelPurchasedAppDownload : AppDownloadEvent()
}
