/*
 * Serializes access to a StartStopTokens store: each method makes its single storage call under a
 * lock private to this instance.
 */
package config.remote

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens

class RemoteConfigLoader(private val storage: StartStopTokens) {
    private val lock = Any()

    fun getWorkSpec(id: WorkGenerationalId) = synchronized(lock) { storage.tokenFor(id) }

    fun containsId(id: WorkGenerationalId) = synchronized(lock) { storage.contains(id) }

    /**
     * Removes the token for id, not just looks it up.
     */
    fun findWorkSpec(id: WorkGenerationalId) = synchronized(lock) { storage.remove(id) }

    fun getWorkSpecs(workSpecId: String): List<StartStopToken> = synchronized(lock) { storage.remove(workSpecId) }
}
