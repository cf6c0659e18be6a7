/*
 * Callback contract with a show action and an isActive state query.
 */
package app.inset

interface ToggleCallback {

    fun show()

    fun isActive(): Boolean
}
