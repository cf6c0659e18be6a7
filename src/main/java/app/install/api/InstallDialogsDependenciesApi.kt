package app.install.api

import delegate.ActivityDelegateFactory

/**
 * What the host activity takes from the install dialogs: the factory of its install part.
 */
interface InstallDialogsDependenciesApi {
    fun installDialogsScreen(): ActivityDelegateFactory
}
