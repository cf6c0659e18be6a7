package ui.removeicon

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import app.dialog.country.LazyInitializer
import app.di5.AppModule
import ru.vk.store.lib.network.settings.data.NetworkConstraintDto
import ru.vk.store.lib.network.settings.data.NetworkConstraintDtoSerializer
import java.io.File

/**
 * Kind 5 builds the network settings' constraint store for the [AppModule] it is given, in the
 * file that [LazyInitializer] names for that module.
 */
internal class CacheInitializer(private val kind: Int, private val owner: Any) : () -> DataStore<NetworkConstraintDto> {
    override fun invoke(): DataStore<NetworkConstraintDto> = when (kind) {
        5 -> DataStoreFactory.create(NetworkConstraintDtoSerializer) { LazyInitializer(5, owner as AppModule)() as File }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
