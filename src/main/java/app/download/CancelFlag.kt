/*
 * Holds a volatile cancellation flag that one thread sets and others read.
 */
package app.download

class CancelFlag {
    @Volatile
    var cancelled = false
}
