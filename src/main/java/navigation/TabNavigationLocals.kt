package navigation

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import app.navigation.BackStackSnapshot

/** The tab state of the container entry being shown (current tab, each tab's stack); null outside a tab container. */
val LocalTabNavigationState = compositionLocalOf<BackStackSnapshot?> { null }

/** The navigation graph's entry provider, which a tab container uses for the entries of its tabs. */
val LocalEntryProvider = staticCompositionLocalOf<(NavKey) -> NavEntry<NavKey>> { error("No entry provider") }
