/*
 * Marks a component as belonging to one named feature.
 */
package tracer

interface Feature {

    val feature: FeatureName
}
