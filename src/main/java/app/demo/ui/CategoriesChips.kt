/*
 * Renders an app's categories as one horizontal row of rounded chips. CategoryChips walks the
 * given list in order and hands each item's icon URL and name to CategoryChip. CategoryChip draws
 * the icon tinted in a palette color beside a one-line name on a filled, clipped background.
 */
package app.demo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.category.CategoryItem
import app.compose.ui2.SpacerWidth
import app.image.rememberImage
import app.semantics2.applyTestTag
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text
import ru.vk.store.lib.primitive.common.Url

@Composable
fun CategoryChips(categories: List<CategoryItem>) {
    // One value serves as both the row's side padding and the gap after each chip, so the last
    // chip is followed by a spacer too and an empty list leaves just a padded, empty row.
    val defaultCategoryChipSpacing = 12f
    Row(Modifier.padding(horizontal = defaultCategoryChipSpacing.dp)
        .applyTestTag("CATEGORIES_CHIPS_TEST_TAG")) {
        for (category in categories) {
            CategoryChip(category.iconUrl, category.categoryName)
            SpacerWidth(defaultCategoryChipSpacing)
        }
    }
}

@Composable
fun CategoryChip(categoryIconUrl: String, name: String) {
    val shape = MaterialTheme.shapes.extraSmall
    val backgroundColor = LocalPalette.current.surface.primary
    // Clip comes before background so the fill follows the theme's extraSmall corners; the padding
    // after them lies inside the filled area.
    Row(
        Modifier.clip(shape)
            .background(backgroundColor).padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val imageRequest = rememberImage(Url(categoryIconUrl))
        val chipTintColor = LocalPalette.current.icon.secondary
        // A null content description marks the icon as decorative for accessibility, and the tint
        // draws it in the palette's secondary icon color, matching the secondary-colored name.
        Image(
            imageRequest,
            null,
            Modifier.size(19.dp),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(chipTintColor)
        )
        SpacerWidth(6f)
        Text(name, color = ColorSpec.SecondaryColor, style = LocalTypography.current.body10, maxLines = 1)
    }
}
