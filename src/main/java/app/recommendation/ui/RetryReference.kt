package app.recommendation.ui

import jalnenex.JalneNexViewModel

class RetryReference(private val viewModel: JalneNexViewModel) : () -> Unit {

    override fun invoke() {
        // The retry action does nothing but call the view model's close().
        viewModel.close()
    }
}
