/*
 * Implements LogDatabase for Room over a single table, DbLogEntity, with no auto-migrations. The
 * ChunkStore DAO is built lazily, once per database instance, and every logDao call returns that
 * same instance. Opening the database is handed to LogDatabaseOpenCallback, and clearing empties
 * DbLogEntity.
 */
package ru.vk.store.lib.logging.impl.data

import kotlin.reflect.KClass
import db.logs.ChunkStore
import db.logs.ChunkStoreImpl
import logging.impl.LogDatabaseOpenCallback
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class LogDatabase_Impl : LogDatabase() {
    /**
     * The lazy delegate creates ChunkStoreImpl on the first logDao call and reuses it afterwards.
     */
    private val daoLazy: Lazy<ChunkStore> = lazy { ChunkStoreImpl(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        // Invalidation is tracked for DbLogEntity only; the empty maps mean no shadow tables or
        // views are registered.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "DbLogEntity")
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return LogDatabaseOpenCallback(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // ChunkStore is registered with an empty list, so the DAO needs no type converters.
        _typeConvertersMap.put(ChunkStore::class, emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        super.performClear(false, "DbLogEntity")
    }

    /** Lets the open delegate start the invalidation tracker, which only the database may do. */
    fun r(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun logDao(): ChunkStore {
        return daoLazy.value
    }
}
