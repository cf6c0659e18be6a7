/*
 * Exposes two remote settings by forwarding keyed calls to the InstallerApi provider.
 */
package ru.vk.store.feature.storeapp.category.list.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class StoreAppCategoryListRemoteConfig(@JvmField public val provider: InstallerApi) : BaseRemoteConfig() {
    /**
     * Passes key pseudoCategories, an empty string and true to setDeepLink.
     */
    public suspend fun getPseudoCategories(): String = provider.setDeepLink(
        "pseudoCategories", "", true
    )

    /**
     * Passes key featureStoreappCategoryHidden, false and true to setAutoUpdateEnabled.
     */
    public suspend fun isCategoryHidden(): Boolean = provider.setAutoUpdateEnabled(
        "featureStoreappCategoryHidden", false, true
    )
}
