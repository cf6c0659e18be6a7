/*
 * A plain mutable Long starting at 0. Writes to it are not Compose state, so they never trigger
 * recomposition.
 */
package ui.compose.state

class LongHolder {
    var value: Long = 0
}
