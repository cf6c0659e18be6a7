package app.rustore

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider as StoreInfoProvider

/** What the store app knows about itself, with its version name (the about screen reads it). */
interface RuStoreInfoProvider : StoreInfoProvider {

    fun getRuStoreVersionName(): RuStoreVersionName
}
