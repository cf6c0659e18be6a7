package ru.vk.store.louis.component.progress.blackout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The blackout's size and the width of its progress arc. */
sealed class BlackoutProgressStyle(val size: Dp, val strokeWidth: Dp) {
    data object Default : BlackoutProgressStyle(48.dp, 4.dp)
}
