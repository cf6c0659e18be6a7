/*
 * Holds a reusable composable showing NewVersionIllustration, plus a design-time preview rendering
 * ActionContent full-size inside TvPreview with a no-op callback.
 */
package search.tv.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.NewVersionIllustration
import app.ui.preview.TvPreview

internal val previewLambda = @Composable { NewVersionIllustration() }

@Composable
private fun ActionContentPreview() {
    TvPreview {
        ActionContent({}, Modifier.fillMaxSize())
    }
}
