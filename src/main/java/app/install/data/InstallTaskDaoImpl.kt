/*
 * Implements InstallTaskDao over the install_task table with Room's connection helpers. Each
 * method runs its SQL inside performSuspending, where the read-only and transaction flags are
 * chosen per call. Tasks are stored as ProtoBuf-encoded InstallTaskDto blobs keyed by package
 * name. InstallTaskInsertAdapter encodes them on the way in and getAll decodes them on the way
 * out. replaceAll wraps the interface's default body in a single transaction.
 */
package app.install.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.serialization.SerializationException
import kotlinx.serialization.protobuf.ProtoBuf
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto

internal class InstallTaskDaoImpl(private val database: RoomDatabase) : InstallTaskDao {
    /**
     * Built once per DAO and reused by every insertAll call.
     */
    val insertAdapter: InstallTaskInsertAdapter = InstallTaskInsertAdapter()

    override suspend fun deleteAll() {
        // The flags false, true mark this as a writing call run inside a transaction.
        performSuspending(this.database, false, true) { connection ->
            connection.prepare("DELETE FROM install_task").use { it.step() }
        }
    }

    override suspend fun getAll(): List<InstallTaskRecord> {
        // The flags true, false mark this as a read-only call with no transaction.
        return performSuspending(this.database, true, false) { connection ->
            connection.prepare("select * from install_task").use { statement ->
                val packageNameIndex = getColumnIndexOrThrow(statement, "package_name")
                // Column indexes are looked up by name once before stepping, so a missing column
                // throws before any row is read.
                val serializedTaskIndex = getColumnIndexOrThrow(statement, "serialized_task")
                val list = ArrayList<InstallTaskRecord>()
                while (statement.step()) {
                    val packageName = statement.getText(packageNameIndex)
                    // isNull is checked first so that a NULL column yields null instead of a blob
                    // read.
                    val bytes = if (statement.isNull(serializedTaskIndex)) null else statement.getBlob(serializedTaskIndex)
                    // Rows without a blob or with an undecodable one still become records with a
                    // null task.
                    val task = bytes?.let {
                        try {
                            ProtoBuf.decodeFromByteArray(InstallTaskDto.serializer(), it)
                        } catch (e: SerializationException) {
                            AppLogger.e(e)
                            null
                        } catch (e: IllegalArgumentException) {
                            AppLogger.e(e)
                            null
                        }
                    }
                    // Every row yields one record, so the list size always equals the row count.
                    list.add(InstallTaskRecord(packageName, task))
                }
                list
            }
        }
    }

    /**
     * The adapter issues INSERT OR REPLACE, so a record whose package_name already exists
     * overwrites the stored row. An empty list writes nothing.
     */
    override suspend fun insertAll(tasks: List<InstallTaskRecord>) {
        performSuspending(this.database, false, true) { connection ->
            insertAdapter.insert(connection, tasks)
        }
    }

    override suspend fun replaceAll(tasks: List<InstallTaskRecord>) {
        // The body is InstallTaskDao's default replaceAll. This override only runs it in one
        // transaction.
        performInTransactionSuspending(this.database) { super@InstallTaskDaoImpl.replaceAll(tasks) }
    }

    /**
     * Parameter 1 is package_name and parameter 2 is serialized_task, matching the column order in
     * createQuery.
     */
    class InstallTaskInsertAdapter : EntityInsertAdapter<InstallTaskRecord>() {

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `install_task` (`package_name`,`serialized_task`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: InstallTaskRecord) {
            statement.bindText(1, entity.packageName)
            val installTaskDto: InstallTaskDto? = entity.installTaskDto
            var bytes: ByteArray? = null
            if (installTaskDto != null) {
                // Encoding uses the same default ProtoBuf instance that getAll decodes with, so a
                // stored task reads back as the same InstallTaskDto.
                bytes = ProtoBuf.encodeToByteArray(InstallTaskDto.serializer(), installTaskDto)
            }
            // A null task binds no bytes and takes the statement.bindNull(2) path. The serialized_task
            // column is nullable.
            if (bytes == null) {
                statement.bindNull(2)
            } else {
                statement.bindBlob(2, bytes)
            }
        }
    }
}
