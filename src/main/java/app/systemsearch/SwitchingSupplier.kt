/*
 * Acts as a zero-argument factory: id chooses what to build, and receiver must be the type that
 * branch casts it to. Id 0 yields a SystemSearchController or null, id 1 a new
 * UpdateInstallChecker, and any other id a new JalneNexAnalytics. A receiver of the wrong type
 * throws ClassCastException, including for id 0, since that cast sits outside runCatching.
 */
package app.systemsearch

import analytics.events.EventSender
import app.di2.AppComponent
import app.rustore.update2.UpdateDependencies
import installedapp.AppInstallScreenComponent
import logging.AppLogger
import app.rustore.update.RuStoreUpdateRepositoryImpl
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker
import ru.vk.store.feature.storeapp.search.system.tv.impl.presentation.SystemSearchContentProvider
import jalnenex.JalneNexAnalytics

/** Builds one of several dependencies, selected by [id], from [receiver]. */
class SwitchingSupplier(
    private val id: Int,
    private val receiver: Any
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.id) {
            0 -> {
                val _this = this.receiver as SystemSearchContentProvider
                // Any failure while resolving the component or controller, including a failed
                // cast, is logged and turned into null, so callers must handle null.
                return runCatching {
                    val feature = _this.featureApi.value as AppComponent
                    val instance = feature.appLazy.value as SystemSearchController
                    AppLogger.info("System Search controller initialized")
                    instance
                }.onFailure {
                    AppLogger.error(it, "System Search controller initialization failed")
                }.getOrNull()
            }
            1 -> {
                val deps = this.receiver as UpdateDependencies
                // Building the checker forces taskRepositoryLazy.
                return UpdateInstallChecker(
                    deps.installer,
                    deps.getRepository(),
                    deps.taskRepositoryLazy.value as RuStoreUpdateRepositoryImpl,
                    deps.ruStoreInfoProvider
                )
            }
            else -> {
                // Every id other than 0 and 1 lands here, including negative ones, and the sender
                // provider is queried again on each invoke.
                val _this = this.receiver as AppInstallScreenComponent
                val bindSender = _this.screenAnalyticsSenderProvider.get() as EventSender
                val tracker = _this.tracker
                return JalneNexAnalytics(
                    bindSender,
                    tracker
                )
            }
        }
    }
}
