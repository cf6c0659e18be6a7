/*
 * Draws one row of a store-app list: the app is taken from apps by index, marked installed when
 * its package name is in installedPackages, and shown through StoreAppItem with a click handler
 * that reports index and install state.
 */
package app.recommendation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ui.storeapp.StoreAppItem
import app.ui.modifier.thenIf
import h2.i0_2
import m0.e_2
import ru.vk.store.feature.storeapp.api.domain.StoreApp

class AppListItemContent(
    private val apps: List<StoreApp>,
    private val installedPackages: Set<String>,
    private val onAppClick: (Int, Boolean) -> Unit,
    private val navigator: i0_2,
) {
    @Composable
    operator fun invoke(item: e_2, index: Int) {
        // index must lie within apps, or this throws.
        val app = apps[index]
        val isInstalled = installedPackages.contains(app.packageName)
        // Only the first item of the list gets the extra modifier
        val isFirst = index == 0
        val modifier = Modifier.thenIf(isFirst, FirstItemModifier(navigator))
        // Keyed on all three inputs, so the click lambda is rebuilt only when one of them changes.
        val onClick = remember(onAppClick, index, isInstalled) {
            { onAppClick(index, isInstalled) }
        }
        StoreAppItem(app, isInstalled, onClick, modifier)
    }
}
