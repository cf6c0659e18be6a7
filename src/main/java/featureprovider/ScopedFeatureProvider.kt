package featureprovider

import app.ui.factory.AppComponent

/**
 * The application's feature source: components such as receivers reach app-wide features through
 * the application context, which implements this.
 */
interface ScopedFeatureProvider {

    fun <T : AppComponent> getFeature(featureClass: Class<T>): T
}
