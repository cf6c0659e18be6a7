package app.tv.menu

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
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
 * outline is in the tree (Settings shows it filled or not); the others are placeholders of one solid shape each,
 * a disc for Search and a square for Showcase, the same in both forms (the tint tells focus and the current tab).
 */
fun TabDestination.toTabItem(): TabItem = when (this) {
    TabDestination.Search -> TabItem(R.string.tv_menu_search_title, placeholderIcon("Search24", disc), placeholderIcon("SearchOutline24", disc))
    TabDestination.Showcase -> TabItem(R.string.tv_showcase_title, placeholderIcon("Showcase24", square), placeholderIcon("ShowcaseOutline24", square))
    TabDestination.Settings, TabDestination.DebugPanel ->
        TabItem(R.string.tv_settings_title, GearOutlineIconHolder.getGearOutlineIcon(), GearOutlineIconHolder.getGearOutlineIcon())
}

private val disc: PathBuilder.() -> Unit = {
    moveTo(12f, 3f)
    arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, 12f, 21f)
    arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, 12f, 3f)
    close()
}

private val square: PathBuilder.() -> Unit = {
    moveTo(4f, 4f)
    lineTo(20f, 4f)
    lineTo(20f, 20f)
    lineTo(4f, 20f)
    close()
}

// The icon's tint replaces the fill colour.
private fun placeholderIcon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(PathBuilder().apply(shape).nodes, fill = SolidColor(Color.White))
        .build()
