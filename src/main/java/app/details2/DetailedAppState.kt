package app.details2

import app.download3.DownloadStatus
import app.category.CategoryItem
import app.storeapp.AppCost
import app.storeapp.isPaidNotPurchased
import java.math.BigDecimal
import ru.vk.store.lib.primitive.payment.Currency

data class DetailedAppState(
    val appState: AppDetailsState = AppDetailsState.Progress,
    val isAvailable: Boolean = false,
    val allCategories: Map<String, CategoryItem> = emptyMap()
) {

    /**
     * These body properties are not part of equals or copy, but each copy recomputes them from
     * appState.
     */
    val appDetails = (appState as? AppDetailsState.Content)?.appDetails
    val statusedApp = (appState as? AppDetailsState.Content)?.statusedApp

    /**
     * This is null unless appState is Content. Active install, uninstall and download states take
     * priority over the purchase check.
     */
    val status: DetailsAction? = run {
        return@run with(statusedApp ?: return@run null) {
            val storeApp = storeApp
            val downloadStatus = this.status
            when {
                downloadStatus is DownloadStatus.Installing -> DetailsAction.InstallingAction
                downloadStatus is DownloadStatus.Unavailable -> DetailsAction.UninstallingAction
                downloadStatus is DownloadStatus.Downloading ||
                    downloadStatus is DownloadStatus.PendingDownload -> DetailsAction.CancelAction
                // A downloaded file with an app already installed offers an update instead of an
                // install.
                downloadStatus is DownloadStatus.Downloaded && installedApp != null -> DetailsAction.UpdateAction
                downloadStatus is DownloadStatus.Downloaded -> DetailsAction.InstallAction
                // Idle is an install at the store's version; an installed app whose task ended
                // otherwise (Cancelled) opens as well.
                downloadStatus is DownloadStatus.Idle ||
                    downloadStatus is DownloadStatus.Cancelled && installedApp != null -> DetailsAction.OpenAction
                else -> {
                    when {
                        storeApp.isPaidNotPurchased -> {
                            // When cost is not Paid, the price falls back to 0, which formats as
                            // "0".
                            val price = (storeApp.cost as? AppCost.Paid)?.price ?: 0
                            val currency = Currency.RUB
                            // Price is stored in kopecks: "12345" -> "123,45", "12300" -> "123"
                            val amount = BigDecimal(price).movePointLeft(2).toString()
                                .replace('.', ',')
                                .replace(",00", "")
                            // The label is the amount, a space, then the currency value. For
                            // example, 12345 gives "123,45" followed by the RUB value.
                            DetailsAction.PurchaseAction(
                                price = amount + " " + currency.value
                            )
                        }
                        // A purchasable app takes priority, so an update (Verifying: installed older
                        // than the store's version) and interrupted downloads are only checked after
                        // that.
                        downloadStatus is DownloadStatus.Verifying -> DetailsAction.DownloadUpdateAction
                        downloadStatus is DownloadStatus.DownloadInterrupted -> DetailsAction.ResumeDownloadAction
                        else -> DetailsAction.DownloadAction
                    }
                }
            }
        }
    }
}
