package app.installdialog

import storeinfo.RuStoreInfoProvider

/**
 * Holds only the given RuStoreInfoProvider and adds no behavior.
 */
class RuStoreInfoHolder(
    val ruStoreInfoProvider: RuStoreInfoProvider
)
