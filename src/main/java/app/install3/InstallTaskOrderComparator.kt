package app.install3

import app.install.error.VersionCodeExtractor
import kotlin.Pair as o_2
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

// Orders tasks by descending priority
internal class InstallTaskOrderComparator<T> : Comparator<T> {
    /**
     * Both elements must be o_2 values whose second is an InstallState, or the casts throw.
     */
    override fun compare(o1: T, o2: T): Int {
        val compareTo = o1 as o_2<*, *>
        // Passing o2 first reverses the order.
        return compareValues(
            VersionCodeExtractor.extract(((o2 as o_2<*, *>).second as InstallState).priority),
            VersionCodeExtractor.extract((compareTo.second as InstallState).priority)
        )
    }
}
