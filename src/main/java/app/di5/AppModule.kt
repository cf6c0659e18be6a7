package app.di5

import android.app.Application
import app.download.contract.StateHolder
import app.network.constraints.SuspendOperation
import app.network.info.ClientInitializer
import app.util.SerializationUtils
import ui.removeicon.CacheInitializer

class AppModule(val app: Application) : StateHolder {
    val cache: Lazy<SuspendOperation> = SerializationUtils.createLazy(CacheInitializer(5, this))
    /**
     * Delegated with by, so the first read of client runs its initializer, while cache stays an
     * unread Lazy.
     */
    override val client: SuspendOperation by SerializationUtils.createLazy(ClientInitializer(3, this))
}
