package db.logs

import app.config.BaseWorkerFactory

/**
 * No members of its own; behaviour is inherited from BaseWorkerFactory.
 */
class ChunkSyncWorker : BaseWorkerFactory() {
}
