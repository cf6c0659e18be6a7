/*
 * Maps a BaseNavigator to its toString() text; the destination receiver goes unused.
 */
package app.autoupdate.tv

import app.ui.itemlist.BaseNavigator
import ru.vk.store.feature.installedapp.update.tv.api.presentation.AutoUpdateDestination

internal val AutoUpdateDestination.KeyToStringMapper: (BaseNavigator) -> String
    get() = { key -> key.toString() }
