package app.network.info

import app.di5.AppModule
import app.network.constraints.SuspendOperation
import ru.vk.store.lib.network.settings.data.NetworkSettingsMarker
import store.network.constraints.NetworkConstraintsRepositoryImpl

/**
 * Kind 3 builds the network constraints repository of the [AppModule] it is given, on the module's
 * constraint store.
 */
internal class ClientInitializer(private val kind: Int, private val owner: Any) : () -> SuspendOperation {
    override fun invoke(): SuspendOperation = when (kind) {
        3 -> NetworkConstraintsRepositoryImpl((owner as AppModule).cache.value, NetworkSettingsMarker())
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
