/*
 * Draws a static skeleton layout built only from SkeletonBox shapes, with no data or state. Screen
 * stacks three sections in a centered column: FooterLinks as a two-box heading block, ItemRow as a
 * lazily scrolling strip of fifty identical Placeholder tiles, and ActionButtons as two
 * side-by-side boxes. FooterLinks and ActionButtons take their horizontal padding from
 * LocalPaddings.current.content, while ItemRow uses a fixed 40dp content padding.
 */
package app.recommendation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose.ui2.SpacerWidth
import app.compose4.CornerShape.RoundedCornerSmall
import app.compose4.Placeholder as SkeletonBox
import app.theme.ThemeProvider.LocalPaddings

object ScreenComposables {

    @Composable
    fun Screen(modifier: Modifier = Modifier) {
        // Padding is start 0, top 64dp, end 0, bottom 80dp; Center arrangement groups the three
        // children in the middle of the remaining height.
        Column(
            modifier = modifier.fillMaxSize().padding(0.dp, 64.dp, 0.dp, 80.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FooterLinks()
            ItemRow()
            ActionButtons()
        }
    }

    @Composable
    fun FooterLinks(modifier: Modifier = Modifier) {
        // Children are centered horizontally, so the 158dp bar sits under the middle of the 310dp
        // block.
        Column(modifier = modifier.padding(horizontal = LocalPaddings.current.content), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            SkeletonBox(Modifier.size(310.dp, 44.dp))
            SpacerHeight(16f)
            SkeletonBox(Modifier.size(158.dp, 16.dp), shape = RoundedCornerSmall)
        }
    }

    @Composable
    fun ItemRow(modifier: Modifier = Modifier) {
        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Tiles are composed lazily as they scroll into view; index is unused, so every tile
            // is identical.
            items(50) { index ->
                Placeholder()
            }
        }
    }

    @Composable
    fun ActionButtons(modifier: Modifier = Modifier) {
        Row(modifier = modifier.padding(horizontal = LocalPaddings.current.content), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            SkeletonBox(Modifier.size(198.dp, 40.dp))
            SpacerWidth(16f)
            SkeletonBox(Modifier.size(198.dp, 40.dp))
        }
    }

    @Composable
    fun Placeholder(modifier: Modifier = Modifier) {
        // The 8dp top padding leaves 120dp of the 128dp square for the 80dp box, the two 12dp bars
        // and the two spacers.
        Column(
            modifier = modifier
                .size(128.dp)
                .padding(0.dp, 8.dp, 0.dp, 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SkeletonBox(Modifier.size(80.dp))
            SpacerHeight(8f)
            SkeletonBox(Modifier.size(112.dp, 12.dp), shape = RoundedCornerSmall)
            SpacerHeight(8f)
            SkeletonBox(Modifier.size(72.dp, 12.dp), shape = RoundedCornerSmall)
        }
    }
}
