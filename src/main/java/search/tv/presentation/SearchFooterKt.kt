/*
 * Draws a static skeleton footer on the primary background: an optional wide bar while loading, a
 * short label bar, then an empty row that cannot be scrolled.
 */
package search.tv.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose4.ColorRole
import app.compose4.CornerShape
import app.compose4.Placeholder
import app.theme.LocalPalette

@Composable
internal fun SearchFooter(isLoading: Boolean) {
    Column(
        modifier = Modifier
            .background(LocalPalette.current.background.primary, RectangleShape)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // Loading adds 68.dp above the label bar: a 12.dp gap, the 374 by 16.dp bar and a 40.dp
        // gap.
        if (isLoading) {
            Spacer(modifier = Modifier.height(12.dp))
            Placeholder(
                modifier = Modifier.size(374.dp, 16.dp),
                shape = CornerShape.RoundedCornerSmall,
                color = ColorRole.ColorRolePrimary
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
        // Drawn in both states, so the footer keeps the label bar when isLoading is false.
        Placeholder(
            modifier = Modifier.size(68.dp, 18.dp),
            shape = CornerShape.RoundedCornerSmall,
            color = ColorRole.ColorRolePrimary
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The row fills the width and is spaced by 16.dp, but it has no items, so it draws
        // nothing. User scrolling is disabled, so gestures cannot move it.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = false,
        ) {}
    }
}
