/*
 * Sends the download event marked as a new visit, then installs the checked apps in the view
 * model's scope.
 */
package app.bririlin

import androidx.lifecycle.viewModelScope
import app.coroutine.launchSafe

internal class ViewModelDownloadReference(
    private val viewModel: FirstRecommendationViewModel,
) : () -> Unit {
    override fun invoke() {
        // Returns before the event if apps aren't shown; this content snapshot is what gets
        // installed, so later checks are excluded.
        val content = viewModel.state.value as? FirstRecommendationState.Content ?: return
        val analytics = viewModel.firstRecommendationAnalytics
        analytics.analytics.sendEvent(
            "bririLin.download",
            buildMap {
                put("compilation_name", analytics.compilationName)
                put("visit_type", "new")
            },
        )
        viewModel.viewModelScope.launchSafe {
            viewModel.installSelectedApps(content = content)
        }
    }
}
