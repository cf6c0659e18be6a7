/*
 * Contract for any object that can be closed through a single dismiss call.
 */
package app.dialog2

interface Dismissible {

    fun dismiss()
}
