package storage

import app.ui.factory.AppComponent

/**
 * Key of an app feature in the FeatureLocator (MainComponent.createAnalyticsSettings); the feature adds no members.
 */
interface StorageHolder : AppComponent
