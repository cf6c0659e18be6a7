/*
 * Names the container key and the optional tab key that own a screen.
 */
package app.navigation

import androidx.navigation3.runtime.NavKey

data class ScreenOwner(
    val container: NavKey,
    val tab: NavKey?
)
