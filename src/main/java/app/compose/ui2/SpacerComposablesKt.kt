package app.compose.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import k0.p1_2
import androidx.compose.foundation.layout.Spacer

/**
 * The width or height is passed unchanged to the p1_2 modifier helper.
 */
@Composable
fun SpacerWidth(width: Float) {
    Spacer(p1_2.l(Modifier.Companion, width))
}

@Composable
fun SpacerHeight(height: Float) {
    Spacer(p1_2.d(Modifier.Companion, height))
}
