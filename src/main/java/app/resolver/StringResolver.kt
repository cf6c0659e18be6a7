/*
 * Contract for turning a path into a string; lookup rules belong to implementations.
 */
package app.resolver

interface StringResolver {

    fun resolve(path: String): String
}
