/*
 * Declares one call that takes a package name and returns an untyped, nullable result.
 */
package app.uninstall

interface StringResolver {
    fun uninstall(packageName: String): Any?
}
