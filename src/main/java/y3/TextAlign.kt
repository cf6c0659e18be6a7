package y3

import androidx.compose.ui.text.style.TextAlign

/** Compose's text alignment from its code: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
fun TextAlign(value: Int): TextAlign =
    TextAlign.values().getOrNull(value - 1) ?: TextAlign.Unspecified
