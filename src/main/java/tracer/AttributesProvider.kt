/*
 * Declares a contract for components that expose string key-value attributes.
 */
package tracer

interface AttributesProvider {

    val attributes: Map<String, String>
}
