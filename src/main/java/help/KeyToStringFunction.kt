package help

import androidx.navigation3.runtime.NavKey

/**
 * Results are only as distinct as NavKey's own toString() output.
 */
object KeyToStringFunction : (NavKey) -> String {
    override fun invoke(key: NavKey): String {
        return key.toString()
    }
}
