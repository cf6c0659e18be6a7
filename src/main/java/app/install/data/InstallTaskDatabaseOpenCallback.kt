/*
 * Gives Room the schema for install_task at version 1. It creates and drops the table, runs the
 * open and pre-migration hooks, and checks that the table on disk matches the expected columns.
 * The first hash passed to RoomOpenDelegate is the same string written into room_master_table, so
 * both must change together with the schema.
 */
package app.install.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDatabase_Impl

/**
 * Version 1 and the two hash strings are handed to RoomOpenDelegate, which compares them against
 * the stored identity when the database opens.
 */
internal class InstallTaskDatabaseOpenCallback(
    private val database: InstallTaskDatabase_Impl,
) : RoomOpenDelegate(
    1,
    "0b67f91781536f16b72917491271a81e",
    "89580a7459db819d86b177e0ee2fc04a"
) {
    override fun createAllTables(connection: SQLiteConnection) {
        // package_name is the primary key, which is why INSERT OR REPLACE in the DAO replaces a
        // row per package. serialized_task is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `install_task` (`package_name` TEXT NOT NULL, `serialized_task` BLOB, PRIMARY KEY(`package_name`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the identity hash, the same string as the delegate's first hash
        // argument.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b67f91781536f16b72917491271a81e')")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        database.r(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are dropped before any migration runs.
        dropFtsSyncTriggers(connection)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only install_task is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `install_task`")
    }

    /**
     * Builds the expected TableInfo and compares it with what TableInfo.read finds on disk. Any
     * difference fails validation, and the message includes both descriptions.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsInstallTask = mutableMapOf<String, TableInfo.Column>()
        // The Column arguments are name, type, notNull, primary key position, default value and
        // createdFrom. Here package_name is NOT NULL and is the first primary key column.
        _columnsInstallTask.put(
            "package_name",
            TableInfo.Column(
                "package_name",
                "TEXT",
                true,
                1,
                null,
                1
            )
        )
        _columnsInstallTask.put(
            "serialized_task",
            TableInfo.Column(
                "serialized_task",
                "BLOB",
                false,
                0,
                null,
                1
            )
        )
        // The empty sets mean no foreign keys and no indices are expected, so adding either on
        // disk fails validation.
        val _infoInstallTask = TableInfo("install_task", _columnsInstallTask, mutableSetOf(), mutableSetOf())
        val _existingInstallTask = TableInfo.read(connection, "install_task")
        if (!_infoInstallTask.equals(_existingInstallTask)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "install_task(ru.vk.store.feature.storeapp.install.impl.data.InstallTaskRecord).\n" +
                        " Expected:\n" + _infoInstallTask + "\n" +
                        " Found:\n" + _existingInstallTask
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
