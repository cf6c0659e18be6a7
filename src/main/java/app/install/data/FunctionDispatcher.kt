/*
 * Acts as one function object whose behaviour is chosen by kind. Kind 0 prepares "DELETE FROM
 * install_task" through M0 on the given connection, calls F0 and closes the statement. Kind 1
 * returns an InstallSessionData's session id as text. Kind 2 wraps an Int in EnumSpec.RowMapper.
 * Any other kind throws for the given BaseNavigator.
 */
package app.install.data

import app.spec.EnumSpec
import app.ui.itemlist.BaseNavigator
import app.installer.model.InstallSessionData

class FunctionDispatcher(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = p1 as g7.b_2
                val _stmt: g7.d_2 = _connection.M0("DELETE FROM install_task")
                try {
                    _stmt.F0()
                    return Unit
                } finally {
                    // close runs in finally, so the statement is released even when F0 throws.
                    _stmt.close()
                }
            }
            1 -> {
                val it = p1 as InstallSessionData
                return it.sessionId.toString()
            }
            2 -> {
                val it = p1 as Int
                return EnumSpec.RowMapper(it)
            }
            else -> {
                val it = p1 as BaseNavigator
                // This branch never returns; its cast fails with ClassCastException when p1 is not
                // a BaseNavigator.
                throw IllegalStateException(("Unknown screen " + it).toString())
            }
        }
    }
}
