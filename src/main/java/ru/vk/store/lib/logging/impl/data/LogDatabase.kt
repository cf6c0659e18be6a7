package ru.vk.store.lib.logging.impl.data

import db.logs.ChunkStore
import androidx.room.RoomDatabase as v_2

/**
 * В бд хранятся все логи приложения
 *
 */
internal abstract class LogDatabase : v_2() {

    /**
     * Возвращает дао для работы с бд логов
     */
    abstract fun logDao(): ChunkStore
}
