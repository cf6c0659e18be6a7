package logging.impl

import ru.vk.store.lib.logging.impl.data.LogDatabase_Impl

/**
 * The first hash given to the superclass must equal the identity_hash written in a(); change both
 * together.
 */
internal class LogDatabaseOpenCallback(
    val database: LogDatabase_Impl,
) : u6.y_2(1, "20629264d81685ea8e4947f239099b03", "349ea698235b039a4164a67416100c6d") {

    // Creates the log table and the table holding the schema identity hash.
    override fun a(connection: g7.b_2) {
        g7.a_2.b(connection, "CREATE TABLE IF NOT EXISTS `DbLogEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateTime` INTEGER NOT NULL, `encryptedMessage` BLOB NOT NULL)")
        g7.a_2.b(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Fixed row id 42, so reopening replaces the single row instead of adding one.
        g7.a_2.b(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20629264d81685ea8e4947f239099b03')")
    }

    // Drops the log table.
    override fun b(connection: g7.b_2) {
        g7.a_2.b(connection, "DROP TABLE IF EXISTS `DbLogEntity`")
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

    // Compares the expected log table schema with the one found in the database.
    override fun g(connection: g7.b_2): u6.y_2.a_2 {
        // These column definitions must match the CREATE TABLE in a(); any difference makes g()
        // report a mismatch.
        val _columnsDbLogEntity = mutableMapOf<String, a7.p_2.a_2>()
        _columnsDbLogEntity.put("id", a7.p_2.a_2("id", "INTEGER", true, 1, null, 1))
        _columnsDbLogEntity.put("dateTime", a7.p_2.a_2("dateTime", "INTEGER", true, 0, null, 1))
        _columnsDbLogEntity.put("encryptedMessage", a7.p_2.a_2("encryptedMessage", "BLOB", true, 0, null, 1))
        val _infoDbLogEntity = a7.p_2("DbLogEntity", _columnsDbLogEntity, mutableSetOf(), mutableSetOf())
        val _existingDbLogEntity = a7.p_2.b_2.a(connection, "DbLogEntity")
        // On mismatch the result is false, with a message holding both the expected and found
        // table descriptions.
        if (!_infoDbLogEntity.equals(_existingDbLogEntity)) {
            return u6.y_2.a_2(false, "DbLogEntity(ru.vk.store.lib.logging.impl.data.entity.DbLogEntity).\n" + " Expected:\n" + _infoDbLogEntity + "\n" + " Found:\n" + _existingDbLogEntity)
        }
        return u6.y_2.a_2(true, null)
    }
}
