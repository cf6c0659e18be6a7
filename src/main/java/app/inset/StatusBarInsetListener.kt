/*
 * Takes a status bar inset, given as an Int, supplied from outside.
 */
package app.inset

interface StatusBarInsetListener {
    fun setExternalStatusBarInset(inset: Int)
}
