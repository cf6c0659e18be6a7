/*
 * Helpers for running SQL on a connection and raising SQLException with a formatted message.
 */
package sqlite

import android.database.SQLException

object SqliteUtils {
    fun Long.createPointerIdStrings():String{
        return "PointerId(value=$this)"
    }

    fun Long.equalsPointerIds(pointerId: Long): Boolean {
        return this == pointerId
    }

    /**
     * Steps once and discards the result; use closes the statement even if step throws.
     */
    fun SqliteConnection.executeSql(sql: String) {
        prepareStatement(sql).use { statement ->
            statement.step()
        }
    }

    /**
     * For code 5 and a null message the text is "Error code: 5".
     */
    fun throwSqlException(code: Int, message: String?) {
        val builder = StringBuilder()
        builder.append("Error code: $code")
        if (message != null) {
            builder.append(", message: $message")
        }
        throw SQLException(builder.toString())
    }

}
