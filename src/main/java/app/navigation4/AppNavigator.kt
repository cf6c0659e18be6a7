package app.navigation4

import app.ui.itemlist.BaseNavigator

/**
 * Declares no members beyond those inherited from BaseNavigator.
 */
interface AppNavigator : BaseNavigator
