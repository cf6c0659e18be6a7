package featureprovider

import app.ui.factory.AppComponent
import kotlin.reflect.KClass

/**
 * The application's feature source: components such as receivers reach app-wide features through
 * the application context, which implements this.
 */
interface ScopedFeatureProvider {

    fun <T : AppComponent> getFeature(featureClass: Class<T>): T

    /** The screens name the feature by its Kotlin class. */
    fun <T : AppComponent> getFeature(featureClass: KClass<T>): T = getFeature(featureClass.java)

    /** The same lookup, as the install dialogs and the update screen name it. */
    fun <T : AppComponent> getComponent(featureClass: KClass<T>): T = getFeature(featureClass.java)
}
