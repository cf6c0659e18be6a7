/*
 * Calls the view model's onCloseClicked each time it is invoked.
 */
package app.bririlin

internal class ViewModelCloseReference(
    private val viewModel: FirstRecommendationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onCloseClicked()
    }
}
