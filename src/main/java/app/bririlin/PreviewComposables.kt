/*
 * Holds a composable lambda with no parameters that renders NewVersionIllustration.
 */
package app.bririlin

import androidx.compose.runtime.Composable
import app.compose2.NewVersionIllustration

/**
 * Composable lambda showing the illustration
 */
internal object PreviewComposables {
    val previewLambda: @Composable () -> Unit = {
        NewVersionIllustration()
    }
}
