/*
 * Empty generic class typed by a kind of NavKey.
 */
package app.navigation

import androidx.navigation3.runtime.NavKey

class NavKeyHolder<T : NavKey>
