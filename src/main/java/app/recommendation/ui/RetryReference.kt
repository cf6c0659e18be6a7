/*
 * A no-argument callback whose only action is calling close on the view model.
 */
package app.recommendation.ui

import jalnenex.JalneNexViewModel

internal class RetryReference(private val viewModel: JalneNexViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.close()
    }
}
