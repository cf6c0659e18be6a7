/*
 * A prepared statement: bind parameters, step through rows, read columns, then reset or close.
 */
package sqlite

interface SqliteStatement : AutoCloseable {
    fun step(): Boolean

    fun bindLong(paramNumber: Int, value: Long)

    fun bindText(paramNumber: Int, value: String)

    fun bindBlob(paramNumber: Int, value: ByteArray)

    fun isNull(paramNumber: Int): Boolean

    fun getLong(columnNumber: Int): Long

    fun getText(columnNumber: Int): String

    fun getBlob(columnNumber: Int): ByteArray

    /**
     * Reads column 0 as a long; any non-zero value is true, so 2 gives true and 0 gives false.
     */
    fun getBoolean() : Boolean {
        return getLong(0) != 0L
    }

    fun reset()

    fun clearBindings()

     fun getColumnCount(): Int

     fun getColumnName(columnNumber: Int): String
}
