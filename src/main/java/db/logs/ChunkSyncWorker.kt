package db.logs

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts a record as a new DbLogEntity row; the row id is given by the database.
 */
class ChunkSyncWorker : EntityInsertAdapter<ChunkRecord>() {

    override fun createQuery(): String =
        "INSERT OR ABORT INTO `DbLogEntity` (`dateTime`,`encryptedMessage`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: ChunkRecord) {
        statement.bindLong(1, entity.position)
        statement.bindBlob(2, entity.bytes)
    }
}
