/*
 * Value for one installable app: its package, readiness status and priority flag.
 */
package app.readytoinstall

import ru.vk.store.feature.storeapp.install.notice.impl.domain.ReadyToInstallStatus

data class ReadyToInstallApp(
    val packageName: String,
    val status: ReadyToInstallStatus,
    val priority: Boolean
)
