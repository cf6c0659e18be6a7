package app.install.data

import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.sync.Mutex
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDatabase

internal class InstallTaskDaoProvider(private val context: Context) {

    @Volatile
    private var database: InstallTaskDatabase? = null
    private val mutex = Mutex()

    suspend fun getInstallTaskDao(): InstallTaskDao {
        // Only the first callers take mutex.lock(). The inner check repeats the outer one so a caller
        // that waited does not build a second database.
        if (this.database == null) {
            mutex.lock()
            try {
                if (this.database == null) {
                    AppLogger.setTag("NewInstallFlow")
                    AppLogger.i("databaseInstance == null, need initialize new instance")
                    val build = Room.databaseBuilder(context, InstallTaskDatabase::class.java, "install-task-data").build()
                    AppLogger.setTag("NewInstallFlow")
                    AppLogger.i("A new install task DB instance has been created")
                    AppLogger.setTag("NewInstallFlow")
                    AppLogger.i("Save new DB instance")
                    this.database = build
                }
            } finally {
                // Called in finally so the build throwing still reaches mutex.unlock.
                mutex.unlock(null)
            }
        }
        // Read once so the null check and taskDao() see the same instance.
        val database = this.database
        return database?.taskDao() ?: throw IllegalStateException("InstallTaskDatabase not initialized!")
    }
}
