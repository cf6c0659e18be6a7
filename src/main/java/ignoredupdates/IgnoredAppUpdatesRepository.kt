package ignoredupdates

import kotlinx.coroutines.flow.Flow

/**
 * The apps whose updates the user chose to ignore (the auto-update exception list).
 */
interface IgnoredAppUpdatesRepository {
    /** Package names on the list; emits again whenever the list changes. */
    val ignoredAppPackageNames: Flow<Set<String>>

    suspend fun isInIgnoredUpdateList(packageName: String?): Boolean
}
