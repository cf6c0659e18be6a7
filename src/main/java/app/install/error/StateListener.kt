/*
 * Single-method callback receiving a text message, implementable with a lambda.
 */
package app.install.error

internal fun interface StateListener {
    fun report(message: String)
}
