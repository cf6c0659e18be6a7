package cache.disk.api

import app.ui.factory.AppComponent

/**
 * Key of the store app install feature in the FeatureLocator; StoreAppInstallComponent implements it.
 */
interface CacheHandle : AppComponent
