package ru.vk.store.lib.logging.impl.data

import kotlin.reflect.KClass
import db.logs.ChunkStore
import logdao.ChunkStore_Impl
import logging.impl.LogDatabaseOpenCallback
import u6.j_2
import u6.z_2

internal class LogDatabase_Impl : LogDatabase() {
    /**
     * The DAO is built on the first logDao call and the same instance is returned afterwards.
     */
    private val daoLazy: Lazy<ChunkStore> = lazy { ChunkStore_Impl(this) }

    override fun d(map: LinkedHashMap<*, *>): List<Any> {
        return ArrayList()
    }

    override fun e(): j_2 {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Both maps are empty; the only name passed is "DbLogEntity".
        return j_2(this, shadowTablesMap, viewTables, "DbLogEntity")
    }

    override fun f(): z_2 {
        return LogDatabaseOpenCallback(this)
    }

    override fun k(): MutableSet<KClass<Any>> {
        return LinkedHashSet()
    }

    override fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // ChunkStore is registered with an empty list.
        _typeConvertersMap.put(ChunkStore::class, emptyList())
        return _typeConvertersMap
    }

    override fun logDao(): ChunkStore {
        return daoLazy.value
    }
}
