/*
 * Declares a contract for components that expose a list of features.
 */
package tracer

interface FeatureProvider {

    val features: List<Feature>
}
