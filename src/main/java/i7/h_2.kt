/*
 * Runs the bound SQLiteStatement: K0 returns the inserted row id, z returns the count of changed
 * rows, and u returns nothing.
 */
package i7

import android.database.sqlite.SQLiteStatement

class FrameworkSQLiteStatement(
    val statement: SQLiteStatement
) : FrameworkSQLiteProgram(statement), h7.f_2 {

    override fun K0(): Long {
        return statement.executeInsert()
    }

    override fun z(): Int {
        return statement.executeUpdateDelete()
    }

    override fun u() {
        statement.execute()
    }

}
