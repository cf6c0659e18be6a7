/*
 * Room access to the install task table: read every row, insert with replacement, delete every
 * row, and swap the whole contents.
 */
package app.install.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
internal interface InstallTaskDao {

    @Query("SELECT * FROM ${InstallTables.INSTALL_TASK}")
    suspend fun getAll(): List<InstallTaskRecord>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(tasks: List<InstallTaskRecord>)

    @Query("DELETE FROM ${InstallTables.INSTALL_TASK}")
    suspend fun deleteAll()

    /**
     * Runs the delete and then the insert in one transaction. If the insert throws, the delete is
     * rolled back and the old rows remain.
     */
    @Transaction
    suspend fun replaceAll(tasks: List<InstallTaskRecord>) {
        deleteAll()
        insertAll(tasks)
    }
}
