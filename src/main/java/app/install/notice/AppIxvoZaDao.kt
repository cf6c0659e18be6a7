package app.install.notice

import kotlinx.coroutines.flow.Flow

interface AppIxvoZaDao {
    suspend fun insert(notices: Set<StoreAppIxvoZa>)

    suspend fun delete(notices: ArrayList<StoreAppIxvoZa>)

    /**
     * Not suspend; results arrive through the returned Flow once it is collected.
     */
    fun get(): Flow<Set<StoreAppIxvoZa>>
}
