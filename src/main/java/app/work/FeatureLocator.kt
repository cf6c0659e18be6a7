/*
 * Returns the component that the provider registered under the requested class supplies. If no
 * provider is registered or it yields null, an IllegalStateException is thrown that names the
 * class.
 */
package app.work

import app.di.FeatureMap
import app.ui.factory.AppComponent
import javax.inject.Provider

class FeatureLocator(private val providers: FeatureMap<Provider<out AppComponent>>) {
    fun <T : AppComponent> getFeature(featureClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val entry = providers.get(featureClass)?.get() as T?
        return entry ?: throw IllegalStateException("No feature registered for ${featureClass.simpleName}")
    }
}
