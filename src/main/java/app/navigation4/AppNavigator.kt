package app.navigation4

import androidx.navigation3.runtime.NavKey as BaseNavigator

/**
 * Declares no members beyond those inherited from BaseNavigator.
 */
interface AppNavigator : BaseNavigator
