/*
 * Supplies Room with the setup for the single log table: how to create it, drop it and check it on
 * open. On creation the identity hash written to room_master_table matches the first hash passed
 * to the RoomOpenDelegate constructor, schema version 1. Room calls onPreMigrate before migrating
 * and onValidateSchema to compare the table it finds with the expected layout.
 */
package logging.impl

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ru.vk.store.lib.logging.impl.data.LogDatabase_Impl

internal class LogDatabaseOpenCallback(
    val database: LogDatabase_Impl,
) : RoomOpenDelegate(1, "20629264d81685ea8e4947f239099b03", "347606a32b98b4432f9d47fe68680560") {

    // Creates the log table and the table holding the schema identity hash.
    override fun createAllTables(connection: SQLiteConnection) {
        // The id column autoincrements, and each row pairs an epoch-millisecond time with an
        // encrypted message blob.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DbLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` INTEGER NOT NULL, `encryptedMessage` BLOB NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20629264d81685ea8e4947f239099b03')")
    }

    // Drops the log table.
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DbLogEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.r(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Uses Room's helper to remove FTS sync triggers before migrations run.
        dropFtsSyncTriggers(connection)
    }

    // Compares the expected log table schema with the one found in the database.
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDbLogEntity = mutableMapOf<String, TableInfo.Column>()
        // The fourth argument is the column's primary key position: 1 for id and 0 for the columns
        // outside the key.
        _columnsDbLogEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsDbLogEntity.put("dateTime", TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1))
        _columnsDbLogEntity.put("encryptedMessage", TableInfo.Column("encryptedMessage", "BLOB", true, 0, null, 1))
        val _infoDbLogEntity = TableInfo("DbLogEntity", _columnsDbLogEntity, mutableSetOf(), mutableSetOf())
        val _existingDbLogEntity = TableInfo.read(connection, "DbLogEntity")
        // Any difference in column names, types, nullness or key positions fails validation, and
        // the message prints the expected and found layouts together.
        if (!_infoDbLogEntity.equals(_existingDbLogEntity)) {
            return RoomOpenDelegate.ValidationResult(false, "DbLogEntity(ru.vk.store.lib.logging.impl.data.entity.DbLogEntity).\n" + " Expected:\n" + _infoDbLogEntity + "\n" + " Found:\n" + _existingDbLogEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
