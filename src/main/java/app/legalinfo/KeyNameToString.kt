package app.legalinfo

import androidx.navigation3.runtime.NavKey as p_2

/**
 * Like KeyToString, the output depends only on the key's toString.
 */
internal object KeyNameToString : (p_2) -> String {
    override fun invoke(key: p_2): String = key.toString()
}
