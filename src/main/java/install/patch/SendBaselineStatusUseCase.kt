/*
 * Holds an analytics events sender as its only property and declares no methods.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender

class SendBaselineStatusUseCase(
    val analyticsSender: InstallingAnalyticsEventsSender,
)
