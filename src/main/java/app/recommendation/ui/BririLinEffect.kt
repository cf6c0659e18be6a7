/*
 * A suspend function object that, when run with a coroutine scope, sets the view model's analytics
 * screen name to "bririLin".
 */
package app.recommendation.ui

import jalnenex.JalneNexViewModel
import kotlinx.coroutines.CoroutineScope

// Эффект для логирования показа сцены
class BririLinEffect(
    private val viewModel: JalneNexViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.jalneNexAnalytics.analyticsStateManager.setScreenName("bririLin")
    }
}
