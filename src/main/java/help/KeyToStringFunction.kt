package help

import androidx.navigation3.runtime.NavKey as p_2

/**
 * Results are only as distinct as p_2's own toString() output.
 */
object KeyToStringFunction : (p_2) -> String {
    override fun invoke(key: p_2): String {
        return key.toString()
    }
}
