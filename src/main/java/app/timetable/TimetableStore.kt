/*
 * Declares the expiry check and last-update write that ConditionalUpdateStore and
 * PrefsTimetableStore implement.
 */
package app.timetable

import app.config5.DataId
import java.util.Date

interface TimetableStore {
    fun isExpired(id: DataId, expirationTtl: Long): Boolean
    fun setLastUpdate(id: DataId, lastUpdate: Date)
}
