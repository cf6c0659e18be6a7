/*
 * Wraps the view model's close handler as a no-argument function.
 */
package app.bririlin

internal class ScreenCloseReference(
    private val viewModel: FirstRecommendationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseClicked()
    }
}
