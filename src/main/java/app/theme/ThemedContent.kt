/*
 * Bundles two composable bodies behind one class, whose kind picks the branch and whose untyped
 * fields mean different things per branch. Kind 0, used by ThemeProvider.ProvideTheme, provides
 * the theme values through composition locals, then draws content through ThemeComposable. Any
 * other kind reads the fields as a search view model, results list, state, modifier, overlay and
 * item callbacks, and lays out a paged results grid with the overlay on top.
 */
package app.theme

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.search.SearchResults
import app.search.SearchState
import app.search.SearchViewModel
import storeapp.details.mapping.rememberScrollConfig

class ThemedContent(
    val kind: Int,
    val palette: Any?,
    val typography: Any?,
    val padding: Any?,
    val accessibility: Any?,
    val sizes: Any?,
    val shapes: Any?,
    val content: Function<Unit>,
) {

    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                val colors = palette as ThemeColors
                // All values are provided in one call, so content sees the whole theme at once;
                // LocalOverscrollFactory set to null turns off overscroll effects for scrollables
                // below.
                CompositionLocalProvider(
                    LocalOverscrollFactory provides null,
                    ThemeProvider.LocalPalette provides colors,
                    ThemeProvider.LocalTypography provides typography as TypographyScale,
                    ThemeProvider.LocalPaddings provides padding as Paddings,
                    ThemeProvider.LocalAccessibility provides accessibility as Accessibility,
                    ThemeProvider.LocalSizes provides sizes as Sizes,
                    theme.LocalWindowSizeClass provides windowsize.rememberWindowSizeClass(),
                    LocalContentColor provides colors.text.primary,
                    DefaultLocals.localDefaults provides shapes as l1.WindowSizeClasses,
                    LocalTextSelectionColors provides TextSelectionColors(colors.icon.accent, colors.surface.tertiary),
                ) {
                    // Kind 0 makes ThemeComposable call content as a composable.
                    ThemeComposable(kind = 0, content = content).invoke()
                }
            }

            else -> {
                val viewModel = palette as SearchViewModel
                // Remembering the bound references per view model keeps the same function instance
                // across recompositions; rememberUpdatedState lets the refresh call below read the
                // latest one.
                val onRefresh = remember(viewModel) { viewModel::refresh }
                val currentOnRefresh = rememberUpdatedState(onRefresh)
                val results = j9.GridRows.e(
                    typography as SnapshotStateList<*>,
                    (padding as SearchState).columns,
                    null,
                )
                val onLoadMore = remember(viewModel) { viewModel::loadMore }
                val gridState = a3.PagedResultsGrid.d(results, onLoadMore, rememberScrollConfig())
                a3.PagedResultsGrid.a(results, gridState.scroll.position, currentOnRefresh.value)
                // The remaining fields are read by position: sizes is the overlay, shapes the item
                // click handler and content the item focus handler.
                val overlay = sizes as @Composable BoxScope.() -> Unit
                val onItemClick = shapes as (Any?) -> Unit
                val onItemFocused = content as (Any?) -> Unit
                // The modifier passed in accessibility is extended so the box fills all the space
                // it is given.
                Box(modifier = (accessibility as Modifier).fillMaxSize()) {
                    y.PlainContainer.a(null) {
                        SearchResults(gridState, onItemClick, onItemFocused)
                    }
                    // Drawn after the results inside the Box, so the overlay is stacked on top of
                    // them.
                    overlay()
                }
            }
        }
    }
}
