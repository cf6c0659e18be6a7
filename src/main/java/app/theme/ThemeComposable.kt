/*
 * Draws content in one of two ways picked by kind. Kind 0 calls it as a composable; any other kind
 * shows a ColoredButton labelled with the search_tv_error_refresh string, 198 dp wide and
 * autoFocus, with content passed as its second argument.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.button2.ColoredButton
import ru.vk.store.tv.R
import androidx.compose.ui.res.stringResource

class ThemeComposable(
    val kind: Int,
    val content: Function<Unit>,
) {

    @Composable
    fun invoke() = when (kind) {
        0 -> {
            (content as @Composable () -> Unit)()
        }

        else -> {
            ColoredButton(
                stringResource(R.string.search_tv_error_refresh),
                content as () -> Unit,
                width = 198.dp,
                autoFocus = true,
            )
        }
    }
}
