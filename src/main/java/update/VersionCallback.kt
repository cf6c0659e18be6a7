/*
 * Single-method callback delivering an integer version number.
 */
package update

fun interface VersionCallback {
    fun onVersion(version: Int)
}
