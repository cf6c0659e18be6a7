package app.legalinfo

import androidx.navigation3.runtime.NavKey as p_2

/**
 * This stateless singleton returns exactly what the key's toString gives.
 */
internal object KeyToString : (p_2) -> String {
    override fun invoke(key: p_2): String = key.toString()
}
