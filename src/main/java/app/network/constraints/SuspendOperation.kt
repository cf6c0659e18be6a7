/*
 * A single suspending action that can return any value, or null.
 */
package app.network.constraints

interface SuspendOperation {

    suspend fun perform(): Any?
}
