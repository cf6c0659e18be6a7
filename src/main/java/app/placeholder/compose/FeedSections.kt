/*
 * Draws a loading skeleton for a feed out of Placeholder shapes that all use the primary color
 * role and small rounded corners. placeholder lays out a lazy vertical grid with a fixed column
 * count, and its items come from GridItemsBuilder. section draws one card: an icon square, the
 * footer text lines beside it and a wide image below. footer stacks one full-width bar over three
 * shorter ones. The 54 dp icon and the 66 dp offsets are sized together, leaving a 12 dp gap.
 */
package app.placeholder.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.compose4.ColorRole
import app.compose4.CornerShape
import app.compose4.Placeholder

internal object FeedSections {

    @Composable
    fun section(modifier: Modifier) {
        // Box stacks its children from the top-start corner. The icon, footer and image would
        // overlap without the 66 dp start and top paddings, which clear the 54 dp icon plus 12 dp.
        Box(
            modifier = modifier
        ) {
            Placeholder(
                modifier = Modifier.size(54.dp),
                color = ColorRole.ColorRolePrimary,
                shape = CornerShape.RoundedCornerSmall,
            )

            footer()

            // aspectRatio(1.7f) sets height to width divided by 1.7, so a card 340 dp wide gets an
            // image 200 dp tall.
            Placeholder(
                modifier = Modifier.padding(top = 66.dp)
                    .fillMaxWidth()
                    .aspectRatio(1.7f),
                color = ColorRole.ColorRolePrimary,
                shape = CornerShape.RoundedCornerSmall,
            )
        }
    }

    @Composable
    fun placeholder(count: Int, columns: Int) {
        // remember has no keys, so the GridItemsBuilder created on first composition is kept, and
        // a later change to count does not rebuild the items.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            content = remember { GridItemsBuilder(count) },
        )
    }

    @Composable
    fun footer() {
        Column(
            modifier = Modifier.padding(start = 66.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar fills the width that remains after the footer's 66 dp start padding.
            Placeholder(
                modifier = Modifier.fillMaxWidth().height(18.dp),
                color = ColorRole.ColorRolePrimary,
                shape = CornerShape.RoundedCornerSmall,
            )

            SpacerHeight(height = 4f)

            // The three short bars shrink by 14 dp each (126, 112, 98 dp) and sit 4 units apart.
            Placeholder(
                modifier = Modifier.size(width = 126.dp, height = 6.dp),
                color = ColorRole.ColorRolePrimary,
                shape = CornerShape.RoundedCornerSmall,
            )

            SpacerHeight(height = 4f)

            Placeholder(
                modifier = Modifier.size(width = 112.dp, height = 6.dp),
                color = ColorRole.ColorRolePrimary,
                shape = CornerShape.RoundedCornerSmall,
            )

            SpacerHeight(height = 4f)

            Placeholder(
                modifier = Modifier.size(width = 98.dp, height = 6.dp),
                color = ColorRole.ColorRolePrimary,
                shape = CornerShape.RoundedCornerSmall,
            )
        }
    }
}
