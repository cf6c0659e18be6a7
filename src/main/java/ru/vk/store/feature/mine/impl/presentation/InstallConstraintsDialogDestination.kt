/*
 * Serializable navigation destination that wraps the dialog arguments, so the package and app name
 * travel with it.
 */
package ru.vk.store.feature.mine.impl.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
internal data class InstallConstraintsDialogDestination(
    override val args: InstallConstraintsDialogDialogArgs
) : Destination {

    /**
     * A getter that yields null on every read, so this destination reports no screen name.
     */
    override val screenName: String?
        get() = null
}
