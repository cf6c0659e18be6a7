package app.feature.binding

/** A feature bound to the instance its factory built. */
class FeatureSupplier(val feature: Any, val instance: Any?)
