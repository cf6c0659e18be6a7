/*
 * Holds a prebuilt lazy-grid item lambda that draws one FeedSections.section skeleton, padded by
 * 12 dp and filling the cell width.
 */
package app.placeholder.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object FeedComposables {

    @JvmField
    val feedItemContent: @Composable LazyGridItemScope.() -> Unit = {
        FeedSections.section(modifier = Modifier.padding(12.dp).fillMaxWidth())
    }
}
