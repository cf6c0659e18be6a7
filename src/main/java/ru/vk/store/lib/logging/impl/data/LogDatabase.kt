package ru.vk.store.lib.logging.impl.data

import db.logs.ChunkStore
import androidx.room.RoomDatabase

/**
 * В бд хранятся все логи приложения
 *
 */
internal abstract class LogDatabase : RoomDatabase() {

    /**
     * Возвращает дао для работы с бд логов
     */
    abstract fun logDao(): ChunkStore
}
