package config.remote

import androidx.work.impl.model.WorkGenerationalId as t_2
import androidx.work.impl.StartStopToken as v_2
import androidx.work.impl.StartStopTokens as w_2

/**
 * Every access to storage goes through one private lock, so these calls never run concurrently.
 */
class RemoteConfigLoader(private val storage: w_2) {
    private val lock = Any()

    fun getWorkSpec(id: t_2) = synchronized(lock) { storage.tokenFor(id) }

    fun containsId(id: t_2) = synchronized(lock) { storage.contains(id) }

    fun findWorkSpec(id: t_2) = synchronized(lock) { storage.remove(id) }

    fun getWorkSpecs(workSpecId: String): List<v_2> = synchronized(lock) { storage.remove(workSpecId) }
}
