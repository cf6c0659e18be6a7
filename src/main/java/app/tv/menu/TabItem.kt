package app.tv.menu

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.icons.GearOutlineIconHolder
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination
import ru.vk.store.tv.R

/**
 * A tab's label string resource, plus the filled and outline versions of its icon.
 */
data class TabItem(
    @StringRes val nameRes: Int,
    val filledIconVector: ImageVector,
    val outlineIconVector: ImageVector
)

/**
 * The side menu's item of a tab: its screen's title and its icons. Of the tab icons only the gear
 * outline is in the tree (Settings shows it filled or not); the others are empty 24dp placeholders.
 */
fun TabDestination.toTabItem(): TabItem = when (this) {
    TabDestination.Search -> TabItem(R.string.tv_menu_search_title, placeholderIcon("Search24"), placeholderIcon("SearchOutline24"))
    TabDestination.Showcase -> TabItem(R.string.tv_showcase_title, placeholderIcon("Showcase24"), placeholderIcon("ShowcaseOutline24"))
    TabDestination.Settings, TabDestination.DebugPanel ->
        TabItem(R.string.tv_settings_title, GearOutlineIconHolder.getGearOutlineIcon(), GearOutlineIconHolder.getGearOutlineIcon())
}

private fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).build()
