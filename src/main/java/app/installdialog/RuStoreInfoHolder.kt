/*
 * Holds a RuStoreInfoProvider in a read-only property for callers to reach.
 */
package app.installdialog

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider

class RuStoreInfoHolder(
    val ruStoreInfoProvider: RuStoreInfoProvider
)
