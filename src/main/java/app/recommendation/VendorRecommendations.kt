package app.recommendation

/**
 * Vendor app recommendations.
 *
 * @property title Title of the recommendations.
 * @property description Description of the recommendations.
 * @property packageNames Package names of the recommended apps.
 */
data class VendorRecommendations(
    val title: String,
    val description: String,
    val packageNames: List<String>
)
