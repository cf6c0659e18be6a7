/*
 * Bundles the installed store app with an analytics identifier after a first install.
 */
package app.install.dialogs

import ru.vk.store.feature.storeapp.api.domain.StoreApp

internal data class FirstInstallSuccessEvent(
    val storeApp: StoreApp,
    val analyticsId: String,
)
