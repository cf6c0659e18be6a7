package app.di5

import android.app.Application
import androidx.datastore.core.DataStore
import app.download.contract.StateHolder
import app.network.constraints.SuspendOperation
import app.network.info.ClientInitializer
import ru.vk.store.lib.network.settings.data.NetworkConstraintDto
import app.util.SerializationUtils
import ui.removeicon.CacheInitializer

class AppModule(val application: Application) : StateHolder {
    internal val cache: Lazy<DataStore<NetworkConstraintDto>> = SerializationUtils.createLazy(CacheInitializer(5, this))
    /**
     * Delegated with by, so the first read of client runs its initializer, which reads the cache
     * Lazy.
     */
    override val client: SuspendOperation by SerializationUtils.createLazy(ClientInitializer(3, this))
}
