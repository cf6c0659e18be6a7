/*
 * Wraps an Android SQLiteProgram and forwards each call to it: k0 binds null, g text, b a blob, j
 * a double and a a long. Indexes count from 1, as in SQLiteProgram.
 */
package i7

import android.database.sqlite.SQLiteProgram

open class FrameworkSQLiteProgram(
    open val delegate: SQLiteProgram
) : h7.d_2 {

    override fun k0(index: Int) {
        delegate.bindNull(index)
    }

    override fun g(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun b(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun j(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun a(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun close() {
        delegate.close()
    }

}
