/*
 * Shows the search error placeholder with a title, a subtitle and a bottom slot built from
 * onRetry, with no illustration.
 */
package search.tv.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.placeholder.text.placeholderWithTexts
import app.theme.ThemeComposable
import ru.vk.store.louis.component.placeholder.PlaceholderSize
import ru.vk.store.tv.R

@Composable
internal fun SearchError(onRetry: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 20.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Inside the 16.dp start padding, the 380.dp-wide placeholder is shifted 208.dp to the
        // right. Its left edge therefore sits 224.dp from the box's start, while layout still
        // measures it at its unshifted place.
        placeholderWithTexts(
            title = stringResource(R.string.search_tv_error_title),
            modifier = Modifier.width(380.dp).offset(x = 208.dp, y = 0.dp),
            size = PlaceholderSize.COMPACT,
            description = stringResource(R.string.search_tv_error_subtitle),
            bottomContent = {
                ThemeComposable(1, onRetry).invoke()
            },
            illustration = {},
        )
    }
}
