package app.di

import app.ui.factory.AppComponent
import featureprovider.ScopedFeatureProvider
import kotlin.reflect.KClass

/** A feature as a screen resolves it from its host. */
typealias ScopedFeature = AppComponent

/** The feature registered for [featureClass] in the host's feature map (an exact-class lookup). */
fun <T : AppComponent> resolveFeature(featureClass: KClass<T>, host: ScopedFeatureProvider): ScopedFeature =
    host.getFeature(featureClass)
