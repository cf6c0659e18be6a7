// Stand-in for navigation3-ui (androidx.navigation3:navigation3-ui, not served): the animated
// content scope that the navigation display provides to each entry it shows. Hands on to
// Compose animation's AnimatedContentScope.
package androidx.navigation3.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalNavAnimatedContentScope: ProvidableCompositionLocal<AnimatedContentScope> =
    compositionLocalOf { error("No AnimatedContentScope: an entry is shown outside the navigation display") }
