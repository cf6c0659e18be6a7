/*
 * Handles a failure by reporting the throwable through the observer's nonFatalErrorSender; nothing
 * is emitted to the given collector.
 */
package app.install.notice2

import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduleDelayedNotificationErrorHandler(
    private val observer: ReadyToInstallAppObserver
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        observer.nonFatalErrorSender.report(error)
    }

}
