/*
 * Provides a list item that draws an app card skeleton at 266 by 214 dp, plus two previews of
 * SkeletonContent with its flag false and true.
 */
package search.tv.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.skeleton.AppCardSkeleton
import app.ui.preview.TvPreview

internal val placeholderItem: @Composable LazyItemScope.() -> Unit = {
    AppCardSkeleton(Modifier.size(266.dp, 214.dp))
}

@Composable
private fun SkeletonContentFirstPreview() {
    TvPreview {
        SkeletonContent(false)
    }
}

@Composable
private fun SkeletonContentSecondPreview() {
    TvPreview {
        SkeletonContent(true)
    }
}
