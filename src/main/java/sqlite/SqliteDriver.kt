/*
 * Opens a connection by name; the caller closes it.
 */
package sqlite

interface SqliteDriver {
    fun openConnection(name: String): SqliteConnection
}
