/*
 * Forwards an exception raised while collecting install states to the observer's
 * nonFatalErrorSender, with a signature shaped like a flow catch handler.
 */
package app.install.notice2

import app.install.error.InstallState
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver

internal class NoticeErrorLogger(
    val observer: ReadyToInstallAppObserver,
) {

    fun invoke(
        collector: FlowCollector<Map<String, InstallState>>,
        exception: Throwable,
    ) {
        observer.nonFatalErrorSender.report(exception)
    }
}
