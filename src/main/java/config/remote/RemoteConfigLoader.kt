package config.remote

import g8.t_2
import y7.v_2
import y7.w_2

/**
 * Every access to storage goes through one private lock, so these calls never run concurrently.
 */
class RemoteConfigLoader(private val storage: w_2) {
    private val lock = Any()

    fun getWorkSpec(id: t_2) = synchronized(lock) { storage.b(id) }

    fun containsId(id: t_2) = synchronized(lock) { storage.a.containsKey(id) }

    fun findWorkSpec(id: t_2) = synchronized(lock) { storage.c(id) }

    fun getWorkSpecs(workSpecId: String): List<v_2> = synchronized(lock) { storage.a(workSpecId) }
}
