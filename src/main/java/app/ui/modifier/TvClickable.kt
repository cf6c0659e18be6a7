package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dpad.dpadClickable

/** Clickable with the remote's centre key (focusable for it), or a touch. */
@Composable
fun Modifier.tvClickable(onClick: () -> Unit): Modifier = dpadClickable(onClick = onClick)
