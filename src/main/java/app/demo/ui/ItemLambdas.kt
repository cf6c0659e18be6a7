package app.demo.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerWidth

// Lazy-list item that only adds a 12.dp horizontal gap.
val content: @Composable LazyItemScope.() -> Unit = { SpacerWidth(12.dp) }
