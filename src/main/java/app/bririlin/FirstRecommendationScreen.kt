/*
 * Lays out the first recommendation screen from placeholder shapes only, reading no state. The
 * content column stacks an empty-state block, a horizontal lazy row and a row of two wide
 * placeholders. It spreads them from top to bottom inside fixed top and bottom padding. Each piece
 * takes an optional modifier that a caller can extend.
 */
package app.bririlin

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
import app.compose4.CornerShape
import app.compose4.Placeholder
import app.theme.ThemeProvider.LocalPaddings

@Composable
internal fun ScreenHeader(modifier: Modifier = Modifier) {
    // The box is 128dp and loses 8dp to top padding, leaving 120dp, exactly the 80 + 8 + 12 + 8 +
    // 12 dp of the stacked placeholders and gaps.
    Column(
        modifier = modifier
            .size(128.dp)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Placeholder(
            modifier = Modifier.size(80.dp)
        )
        SpacerHeight(height = 8.dp)
        Placeholder(
            modifier = Modifier.size(width = 112.dp, height = 12.dp),
            shape = CornerShape.RoundedCornerSmall
        )
        SpacerHeight(height = 8.dp)
        Placeholder(
            modifier = Modifier.size(width = 72.dp, height = 12.dp),
            shape = CornerShape.RoundedCornerSmall
        )
    }
}

@Composable
internal fun ItemsRow(modifier: Modifier = Modifier) {
    // The 40dp content padding insets the first and last items while letting them scroll to the
    // edges; items sit 16dp apart.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 40.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

    }
}

@Composable
internal fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = LocalPaddings.current.content),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Two equal 198x40dp placeholders sit side by side with a 16dp gap.
        Placeholder(modifier = Modifier.size(width = 198.dp, height = 40.dp))
        SpacerWidth(16.dp)
        Placeholder(modifier = Modifier.size(width = 198.dp, height = 40.dp))
    }
}

@Composable
internal fun EmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = LocalPaddings.current.content),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Placeholder(modifier = Modifier.size(width = 310.dp, height = 44.dp))
        SpacerHeight(height = 16.dp)
        Placeholder(
            modifier = Modifier.size(width = 158.dp, height = 16.dp),
            shape = CornerShape.RoundedCornerSmall
        )
    }
}

@Composable
internal fun FirstRecommendationScreenContent(
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pins the first child to the top and the last to the bottom of the area left
    // after the 64dp and 80dp padding, with the middle child between them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 64.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order of these calls sets their top-to-bottom placement.
        EmptyState()
        ItemsRow()
        LoadingPlaceholder()
    }
}
