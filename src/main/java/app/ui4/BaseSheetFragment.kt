/*
 * Places one card in a Compose Dialog: the outer column's modifiers paint and shape the card, an
 * inner padded column holds title and subtitle, and actionContent follows beneath it.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The app's dialog card: title, subtitle and the action content under them, on a [containerColor]
 * card of [shape] in a Compose Dialog. [onDismissRequest] runs on back or a touch outside.
 */
@Composable
fun BaseSheetFragment(
    onDismissRequest: () -> Unit,
    actionContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    shape: Shape,
    containerColor: Color,
    scrimColor: Color,
    properties: DialogProperties,
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // Order matters: the scrim is drawn before clip(shape), so it fills the full bounds behind
        // the corners, while the container colour fills only the shape. The 24dp top padding comes
        // last, so it sits inside the coloured card.
        Column(
            modifier = modifier
                .background(scrimColor)
                .clip(shape)
                .background(containerColor, shape)
                .padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the title block gets 24dp side padding; actionContent lies outside it and spans
            // the card's full width.
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                title()
                Spacer(Modifier.height(8.dp))
                subtitle()
            }
            // The card adds no bottom padding, so actionContent supplies its own.
            Spacer(Modifier.height(24.dp))
            actionContent()
        }
    }
}
