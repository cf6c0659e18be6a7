/*
 * Marks a deeplink as internal, or external with its mode.
 */
package app.navigation

import ru.vk.store.lib.navigation.ExternalDeeplinkMode

sealed interface DeeplinkSource {

    data object Internal : DeeplinkSource
    data class External(val mode: ExternalDeeplinkMode) : DeeplinkSource
}
