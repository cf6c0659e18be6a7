/*
 * Holds the shared feature name that identifies the core configuration.
 */
package tracer

object CoreFeature {

    val core: FeatureName = FeatureName("CORE")
}
