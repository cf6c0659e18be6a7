package app.bririlin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Launches the view model's work in its scope
 */
internal class IncrementShowCountAction(
    private val viewModel: FirstRecommendationViewModel,
) : () -> Unit {
    override fun invoke() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            IncrementShowCountContinuation(viewModel).run()
        }
    }
}
