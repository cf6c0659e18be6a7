package app.feature.factory

/** A feature and the factory that builds its instance; SwitchSupplier's kind 0 binds the two. */
class FeatureArgs(@JvmField val feature: Any, @JvmField val factory: wu.Producer<Any?>)
