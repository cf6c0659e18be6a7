/*
 * Builds a lazy-list item body that shows one screenshot card and reports its position when
 * clicked.
 */
package app.demo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

fun screenshotItemContent(
    itemTitle: String,
    onItemClick: (Int) -> Unit,
    position: Int,
): @Composable LazyItemScope.() -> Unit = {
    ScreenshotItem(title = itemTitle, onClick = {
        onItemClick(position)
    })
}
