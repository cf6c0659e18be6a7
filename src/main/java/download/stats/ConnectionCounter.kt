/*
 * Holds a fixed limit and a mutable current count that starts at 1.
 */
package download.stats

class ConnectionCounter(
    val limit: Int,
) {
    var current: Int = 1
}
