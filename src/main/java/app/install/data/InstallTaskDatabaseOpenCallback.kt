package app.install.data

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDatabase_Impl

/**
 * The first hash must equal the identity_hash written into room_master_table. A mismatch on open
 * means the stored schema differs from this version-1 schema.
 */
class InstallTaskDatabaseOpenCallback(
    private val database: InstallTaskDatabase_Impl,
) : u6.y_2(
    1,
    "0b67f91781536f16b72917491271a81e",
    "89580a7459db819d86b177e0ee2fc04a"
) {
    override fun a(connection: g7.b_2) {
        // package_name is the primary key, so each package has at most one task row.
        g7.a_2.b(connection, "CREATE TABLE IF NOT EXISTS `install_task` (`package_name` TEXT NOT NULL, `serialized_task` BLOB, PRIMARY KEY(`package_name`))")
        g7.a_2.b(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps it a single row.
        g7.a_2.b(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b67f91781536f16b72917491271a81e')")
    }

    override fun c(connection: g7.b_2) {
    }

    override fun d(connection: g7.b_2) {
        database.r(connection)
    }

    override fun e(connection: g7.b_2) {
    }

    override fun f(connection: g7.b_2) {
        a7.b_2.a(connection)
    }

    override fun b(connection: g7.b_2) {
        g7.a_2.b(connection, "DROP TABLE IF EXISTS `install_task`")
    }

    /**
     * Compares the live install_task table with the expected columns. Any difference in type,
     * nullability or primary-key position returns false with both descriptions.
     */
    override fun g(connection: g7.b_2): u6.y_2.a_2 {
        val _columnsInstallTask = mutableMapOf<String, a7.p_2.a_2>()
        // Not null, primary-key position 1.
        _columnsInstallTask.put(
            "package_name",
            a7.p_2.a_2(
                "package_name",
                "TEXT",
                true,
                1,
                null,
                1
            )
        )
        // Nullable, not part of the key.
        _columnsInstallTask.put(
            "serialized_task",
            a7.p_2.a_2(
                "serialized_task",
                "BLOB",
                false,
                0,
                null,
                1
            )
        )
        val _infoInstallTask = a7.p_2("install_task", _columnsInstallTask, mutableSetOf(), mutableSetOf())
        val _existingInstallTask = a7.p_2.b_2.a(connection, "install_task")
        if (!_infoInstallTask.equals(_existingInstallTask)) {
            return u6.y_2.a_2(
                false,
                "install_task(ru.vk.store.feature.storeapp.install.impl.data.InstallTaskRecord).\n" +
                        " Expected:\n" + _infoInstallTask + "\n" +
                        " Found:\n" + _existingInstallTask
            )
        }
        return u6.y_2.a_2(true, null)
    }
}
