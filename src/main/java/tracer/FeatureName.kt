/*
 * Wraps a feature name whose string form is "TracerFeature::" plus the name.
 */
package tracer

class FeatureName(val name: String) {

    override fun toString(): String {
        return "TracerFeature::$name"
    }
}
