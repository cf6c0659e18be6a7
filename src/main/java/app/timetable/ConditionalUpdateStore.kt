/*
 * Marks an id expired when the preference store's saved time has run out or when the UpdateChecker
 * answer is false, using the keyed check only for a non-empty key; update times go only to the
 * preference store.
 */
package app.timetable

import app.config5.DataId
import storage.file.UpdateChecker
import java.util.Date

class ConditionalUpdateStore(
    private val key: String?,
    private val conditionalStore: UpdateChecker,
    private val defaultStore: PrefsTimetableStore,
) : TimetableStore {

    override fun isExpired(id: DataId, expirationTtl: Long): Boolean {
        var result = if (key.isNullOrEmpty()) {
            conditionalStore.check(id)
        } else {
            conditionalStore.checkForKey(id, key)
        }
        result = defaultStore.isExpired(id, expirationTtl) || !result

        return result
    }

    override fun setLastUpdate(id: DataId, lastUpdate: Date) {
        defaultStore.setLastUpdate(id, lastUpdate)
    }
}
