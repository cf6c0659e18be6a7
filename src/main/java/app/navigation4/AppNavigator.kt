package app.navigation4

import androidx.navigation3.runtime.NavKey

/**
 * Declares no members beyond those inherited from NavKey.
 */
interface AppNavigator : NavKey
