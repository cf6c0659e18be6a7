package app.ui.itemlist

/** A navigation destination key, under the name these callers import. */
typealias BaseNavigator = androidx.navigation3.runtime.NavKey
