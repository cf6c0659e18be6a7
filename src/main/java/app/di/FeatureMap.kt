package app.di

/**
 * What the wiring registers per feature class: the feature's provider, looked up by the exact
 * class that is asked for.
 */
typealias FeatureMap<V> = Map<Class<*>, V>
