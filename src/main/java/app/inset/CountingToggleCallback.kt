/*
 * A ToggleCallback that also reports an integer count through count().
 */
package app.inset

interface CountingToggleCallback : ToggleCallback {

    fun count(): Int
}
