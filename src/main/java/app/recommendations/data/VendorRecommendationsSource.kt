package app.recommendations.data

import app.recommendation.VendorRecommendationsData
import app.vendor.VendorId
import app.vendor.recommendation.VendorRecommendationsApi

/**
 * The vendor's first-session recommendations from the backend (VendorRecommendationsApi), as
 * title, description, package names and the number of apps to show.
 */
class VendorRecommendationsSource internal constructor(
    private val api: VendorRecommendationsApi,
) {
    suspend fun fetchRecommendations(vendorId: VendorId): VendorRecommendationsData {
        // The tree names no A/B test list, so the abTests header goes out empty.
        val dto = api.loadRecommendations(vendorId = vendorId.value, abTests = "")
        return VendorRecommendationsData(
            title = dto.title,
            description = dto.description,
            packageNames = dto.content.apps.mapTo(ArrayList()) { it.packageName },
            maxAppsCount = dto.content.maxNumberOfAppsToShow,
        )
    }
}
