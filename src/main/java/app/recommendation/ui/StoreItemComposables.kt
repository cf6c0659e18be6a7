/*
 * Exposes a stored composable lambda that only renders NewVersionIllustration.
 */
package app.recommendation.ui

import androidx.compose.runtime.Composable
import app.compose2.NewVersionIllustration

object StoreItemComposables {
    val contentLambda: @Composable () -> Unit = {
        NewVersionIllustration()
    }
}
