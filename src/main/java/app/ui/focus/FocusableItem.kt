package app.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

/** Lets the element take focus only while [enabled]; a disabled item is passed over. */
fun Modifier.focusableItem(enabled: Boolean = true): Modifier = focusProperties { canFocus = enabled }
