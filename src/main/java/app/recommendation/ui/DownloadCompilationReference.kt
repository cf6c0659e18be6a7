/*
 * A no-argument handler that sends a download analytics event with the compilation title and
 * vendor id, then starts downloading that compilation in the view model's coroutine scope.
 */
package app.recommendation.ui

import androidx.lifecycle.viewModelScope
import jalnenex.JalneNexState
import jalnenex.JalneNexViewModel
import kotlinx.coroutines.launch

class DownloadCompilationReference(private val viewModel: JalneNexViewModel) : () -> Unit {

    override fun invoke() {
        // While the state is anything but Content, nothing happens, not even the event.
        val content = viewModel.uiState.value as? JalneNexState.Content ?: return
        viewModel.jalneNexAnalytics.analytics.sendEvent(
            event = "bririLin.download",
            data = mapOf(
                "compilation_name" to content.title,
                "visit_type" to "new",
                "vendor_id" to viewModel.vendorId.value,
            ),
        )
        viewModel.viewModelScope.launch {
            viewModel.downloadCompilation(content)
        }
    }
}
