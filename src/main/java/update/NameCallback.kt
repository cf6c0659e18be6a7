/*
 * Single-method callback delivering a name that may be null.
 */
package update

fun interface NameCallback {
    fun onName(name: String?)
}
