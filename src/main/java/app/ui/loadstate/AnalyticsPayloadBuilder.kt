/*
 * Builds a vendor's recommended-app list without apps that are already installed. buildAppsPayload
 * fetches the vendor's recommendations, reads the keys of the installed-apps map as package names,
 * drops the recommended packages found among them, keeps the source order and caps the result at
 * the vendor's maximum count.
 */
package app.ui.loadstate

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.install.paths.InstalledAppsSource
import app.recommendation.VendorRecommendations
import app.recommendations.data.VendorRecommendationsSource
import app.vendor.VendorId

class AnalyticsPayloadBuilder {
    // Holds either the analytics pair or the recommendations pair, depending on the constructor used
    private val vendorRecommendationsSource: Any
    private val installedAppRepository: Any

    constructor(analyticsSender: EventSender, analyticsStateManager: AnalyticsStateManager) {
        this.vendorRecommendationsSource = analyticsSender
        this.installedAppRepository = analyticsStateManager
    }

    constructor(
        vendorRecommendationsSource: VendorRecommendationsSource,
        installedAppRepository: InstalledAppsSource,
    ) {
        this.vendorRecommendationsSource = vendorRecommendationsSource
        this.installedAppRepository = installedAppRepository
    }

    suspend fun buildAppsPayload(vendorId: VendorId): VendorRecommendations {
        val recommendations = (vendorRecommendationsSource as VendorRecommendationsSource).fetchRecommendations(vendorId)
        // Only the key set is kept, so each membership check below is a set lookup.
        val installedPackages = (installedAppRepository as InstalledAppsSource).getInstalledApps().keys
        // Filtering runs before take, so the cap counts only uninstalled apps: five recommended
        // with the first two installed and maxAppsCount 2 yields recommendations three and four.
        val filteredPackages = recommendations.packageNames.filter { packageName -> packageName !in installedPackages }
        // Title and description pass through unchanged, and only the package list is rewritten.
        return VendorRecommendations(
            title = recommendations.title,
            description = recommendations.description,
            packageNames = filteredPackages.take(recommendations.maxAppsCount),
        )
    }
}
