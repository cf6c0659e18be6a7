package app.install3

import app.install.error.VersionCodeExtractor
import kotlin.Pair
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

// Orders tasks by descending priority
internal class InstallTaskOrderComparator<T> : Comparator<T> {
    /**
     * Both elements must be Pair values whose second is an InstallState, or the casts throw.
     */
    override fun compare(o1: T, o2: T): Int {
        val compareTo = o1 as Pair<*, *>
        // Passing o2 first reverses the order.
        return compareValues(
            VersionCodeExtractor.extract(((o2 as Pair<*, *>).second as InstallState).priority),
            VersionCodeExtractor.extract((compareTo.second as InstallState).priority)
        )
    }
}
