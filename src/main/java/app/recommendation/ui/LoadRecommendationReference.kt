/*
 * A no-argument callback that launches loadRecommendations in the view model's coroutine scope, so
 * it returns without waiting for loading.
 */
package app.recommendation.ui

import androidx.lifecycle.viewModelScope
import jalnenex.JalneNexViewModel
import kotlinx.coroutines.launch

internal class LoadRecommendationReference(private val viewModel: JalneNexViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.loadRecommendations()
        }
    }
}
