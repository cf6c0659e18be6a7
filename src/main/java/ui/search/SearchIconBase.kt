/*
 * Base for search icons: each keeps its ButtonStyle overlay in Compose state, starting at NONE,
 * and draws itself in renderIcon.
 */
package ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import app.compose.effects.ShapeProvider

abstract class SearchIconBase : ShapeProvider
{
    val overlayMode = mutableStateOf(ButtonStyle.NONE)

    @Composable
    abstract fun renderIcon()

    abstract class SearchIconSpec : SearchIconBase() {
        abstract val hint: String?
        abstract val onClickFn: (() -> Unit)?
    }
}
