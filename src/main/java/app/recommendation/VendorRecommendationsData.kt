package app.recommendation

/**
 * Vendor recommendations together with a limit on the number of apps.
 *
 * @property title Title of the recommendations.
 * @property description Description of the recommendations.
 * @property packageNames Package names of the recommended apps.
 * @property maxAppsCount Maximum number of apps.
 */
data class VendorRecommendationsData(
    val title: String,
    val description: String,
    val packageNames: ArrayList<String>,
    val maxAppsCount: Int,
)
