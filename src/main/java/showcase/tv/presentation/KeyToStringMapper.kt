package showcase.tv.presentation

import androidx.navigation3.runtime.NavKey as ItemKey

object KeyToStringMapper : (ItemKey) -> String {
    /**
     * Keys with equal toString output map to the same string.
     */
    override operator fun invoke(key: ItemKey): String {
        return key.toString()
    }
}
