/*
 * Holds an analytics id, extra event parameters and a first-install flag, with hand-written hash
 * and text forms.
 */
package app.install3

data class AnalyticsData(
    val analyticId: String,
    val extraEventParams: Map<String, String>,
    val firstInstall: Boolean
) {
    override fun hashCode(): Int {
        // Mixes all three fields with multiplier 31, so equal instances hash alike.
        return (analyticId.hashCode() * 31 + firstInstall.hashCode()) * 31 + extraEventParams.hashCode()
    }

    override fun toString(): String {
        return "AnalyticsData(analyticId=" + analyticId + ", firstInstall=" + firstInstall +
            ", extraEventParams=" + extraEventParams + ")"
    }
}
