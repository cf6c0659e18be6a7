/*
 * Compiles SQL into statements; close the connection when done.
 */
package sqlite

interface SqliteConnection : AutoCloseable {
     fun prepareStatement(sql: String): SqliteStatement
}
