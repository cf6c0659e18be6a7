package app.install.data

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto
import java.util.concurrent.RejectedExecutionException

class InstallTaskDaoImpl(private val database: u6.v_2) : InstallTaskDao {
    val insertAdapter: InstallTaskInsertAdapter = InstallTaskInsertAdapter()

    override suspend fun deleteAll() {
        // FunctionDispatcher(0) runs DELETE FROM install_task on the connection it receives.
        a7.b_2.d(this.database, false, true, FunctionDispatcher(0))
    }

    override suspend fun getAll(): List<InstallTaskRecord> {
        return a7.b_2.d(this.database, true, false, ProcessUserReactionUseCase(0))
    }

    override suspend fun insertAll(tasks: List<InstallTaskRecord>) {
        a7.b_2.d(this.database, false, true, ReplaceAllBlock(this, tasks))
    }

    override suspend fun replaceAll(tasks: List<InstallTaskRecord>) {
        val context = coroutineContext
        // The body is InstallTaskDao's default replaceAll. This override only chooses how that
        // body is run.
        val block: suspend () -> Unit = { super@InstallTaskDaoImpl.replaceAll(tasks) }
        val db = this.database
        if (db.o()) {
            val transactionBlock = u6.x_2(a7.d_2(block, null, db), null)
            // Reuse the dispatcher of a transaction that is already running
            val transactionDispatcher = context[u6.c0_2.c]?.a
            if (transactionDispatcher != null) {
                kq.s_2.i(transactionDispatcher, transactionBlock)
            } else {
                // No transaction is running, so the block is submitted to db.d. If the executor
                // rejects it, the coroutine is cancelled with IllegalStateException instead of
                // rethrowing the rejection.
                suspendCancellableCoroutine<Unit> { continuation ->
                    try {
                        db.d.execute(u6.w_2(context, continuation, db, transactionBlock))
                    } catch (e: RejectedExecutionException) {
                        continuation.cancel(
                            IllegalStateException("Unable to acquire a thread to perform the database transaction.", e)
                        )
                    }
                }
            }
        } else {
            // When db.o() is false, the block goes through a7.e_2 on db.a.a instead.
            kq.s_2.i(db.a.a, a7.e_2(block, null, db))
        }
    }

    class InstallTaskInsertAdapter : a00.a_2<InstallTaskRecord>() {

        override fun M(statement: g7.d_2, entity: InstallTaskRecord) {
            // Index 1 is package_name, the primary key, so it is always bound.
            statement.J(1, entity.packageName)
            val installTaskDto: InstallTaskDto? = entity.installTaskDto
            var bytes: ByteArray? = null
            if (installTaskDto != null) {
                // Encoded with the generated InstallTaskDto serializer.
                bytes = uy.a_2.b.b(InstallTaskDto.serializer(), installTaskDto)
            }
            // A null task binds no bytes and takes the statement.C() path. The serialized_task
            // column is nullable.
            if (bytes == null) {
                statement.C()
            } else {
                statement.b(2, bytes)
            }
        }
    }
}
