/*
 * Tells Room how to create, drop, open and check the version-1 schema behind
 * AnalyticsDataBase_Impl, which holds a single table, analytics_events. Room calls createAllTables
 * on a fresh file, onOpen on every open, onPostMigrate after migrations, and onValidateSchema to
 * compare the live table with the shape the code expects. The delegate keeps no state beyond the
 * database reference, which it uses only to start the invalidation tracker.
 */
package analytics.altcraft.db

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ru.vk.store.lib.analytics.system.altcraft.data.local.AnalyticsDataBase_Impl

/**
 * The arguments are the schema version and two identity hashes. The first hash must equal the one
 * that createAllTables writes into room_master_table, because Room compares the two when it opens
 * the file.
 */
internal class AnalyticsDbOpenDelegate(private val database: AnalyticsDataBase_Impl) : RoomOpenDelegate(
    1,
    "7eeb1e15e09313183e0b8ea3b2f1592c",
    "37aef0b80bb8a7955680145ca935eee0",
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // All sixteen columns are NOT NULL, and id is a TEXT primary key. Any change here must be
        // mirrored in onValidateSchema, or validation fails on the next open.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `analytics_events` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `eventName` TEXT NOT NULL, `screenName` TEXT NOT NULL, `tab` TEXT NOT NULL, `previousScreenName` TEXT NOT NULL, `previousEventId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `vkId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `serverEnv` TEXT NOT NULL, `kidMode` TEXT NOT NULL, `type` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `eventParams` TEXT NOT NULL, `isRealTime` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
        )
        // Row 42 is the single row that holds the identity hash. INSERT OR REPLACE overwrites that
        // row instead of adding a second one when the tables are created again.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7eeb1e15e09313183e0b8ea3b2f1592c')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only analytics_events is dropped. room_master_table stays, and its row is replaced if
        // createAllTables runs again.
        connection.execSQL("DROP TABLE IF EXISTS `analytics_events`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Starts Room's change tracking on this connection, so observers of analytics_events can
        // be told about writes.
        database.internalInitInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // Drops any FTS content-sync triggers that remain after a migration. The schema here
        // declares no FTS table.
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // In each Column, the Boolean is notNull and the integer is the primary-key position. So
        // id, at position 1, is the only key column, and 0 marks every other column as outside the
        // key.
        val _columnsAnalyticsEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnalyticsEvents.put("id", Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("sessionId", Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("eventName", Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("screenName", Column("screenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("tab", Column("tab", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("previousScreenName", Column("previousScreenName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("previousEventId", Column("previousEventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("userId", Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("vkId", Column("vkId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("deviceId", Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("serverEnv", Column("serverEnv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("kidMode", Column("kidMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("type", Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("dateTime", Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("eventParams", Column("eventParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnalyticsEvents.put("isRealTime", Column("isRealTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected table declares no foreign keys and no indices.
        val _foreignKeysAnalyticsEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnalyticsEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnalyticsEvents: TableInfo = TableInfo("analytics_events", _columnsAnalyticsEvents, _foreignKeysAnalyticsEvents, _indicesAnalyticsEvents)
        // Reads the shape of analytics_events as it actually exists in the opened file.
        val _existingAnalyticsEvents: TableInfo = TableInfo.read(connection, "analytics_events")
        // A difference in columns, foreign keys or indices fails validation. The message prints
        // the expected and the found TableInfo one after the other so they can be compared.
        if (_infoAnalyticsEvents != _existingAnalyticsEvents) {
            return ValidationResult(false, """
                |analytics_events(ru.vk.store.lib.analytics.system.altcraft.data.local.AltCraftEventRecord).
                | Expected:
                |""".trimMargin() + _infoAnalyticsEvents + """
                |
                | Found:
                |""".trimMargin() + _existingAnalyticsEvents)
        }
        return ValidationResult(true, null)
    }
}
