/*
 * Analytics worker factory that adds nothing to BaseWorkerFactory.
 */
package analytics.altcraft.db

import app.config.BaseWorkerFactory

class AnalyticsWorkerFactory : BaseWorkerFactory() {
}
