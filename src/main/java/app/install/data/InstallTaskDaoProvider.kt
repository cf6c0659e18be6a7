package app.install.data

import android.content.Context
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDatabase

class InstallTaskDaoProvider(private val context: Context) {

    @Volatile
    private var database: InstallTaskDatabase? = null
    private val mutex = ey.d_2()

    suspend fun getInstallTaskDao(): InstallTaskDao {
        // Only the first callers take mutex.c(). The inner check repeats the outer one so a caller
        // that waited does not build a second database.
        if (this.database == null) {
            mutex.c()
            try {
                if (this.database == null) {
                    ik0.a_2.q("NewInstallFlow")
                    ik0.a_2.g("databaseInstance == null, need initialize new instance")
                    val build = u6.r_2.a(context, "install-task-data", InstallTaskDatabase::class.java).b()
                    ik0.a_2.q("NewInstallFlow")
                    ik0.a_2.g("A new install task DB instance has been created")
                    ik0.a_2.q("NewInstallFlow")
                    ik0.a_2.g("Save new DB instance")
                    this.database = build
                }
            } finally {
                // Called in finally so the build throwing still reaches mutex.d.
                mutex.d(null)
            }
        }
        // Read once so the null check and taskDao() see the same instance.
        val database = this.database
        return database?.taskDao() ?: throw IllegalStateException("InstallTaskDatabase not initialized!")
    }
}
