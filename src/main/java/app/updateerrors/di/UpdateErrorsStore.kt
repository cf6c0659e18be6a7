package app.updateerrors.di

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import app.factory.StoreAppInstallComponent
import app.install.paths.InstalledApp
import app.textfield.selection.FactorySupplier
import app.tracing.ErrorReporter
import app.ui.ConnectionFactory
import app.ui.slots.MultiActionFunction
import app.update.data.UpdateErrorsHolder
import app.update.data.UpdateErrorsSerializer
import app.update.observer.UpdateErrorObserver
import app.update3.Gateway
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto
import ru.vk.store.feature.storeapp.newer.api.domain.StoreAppNewerRemoteConfig

/**
 * The update-errors feature: the update errors recorded per package (a data store of
 * UpdateErrorsDto; a corrupt file is reported and starts empty), their gateway, and the observer
 * that records them from the install states (App's start runs it).
 */
internal class UpdateErrorsStore(
    context: Context,
    @JvmField val installComponent: StoreAppInstallComponent,
    @JvmField val errorHandler: StoreAppNewerRemoteConfig,
    @JvmField val logger: Provider<Flow<Map<String, InstalledApp>>>,
) {
    @JvmField
    val logs: Lazy<ErrorReporter> = lazy { ErrorReporter }

    @JvmField
    val errorsHolder: Lazy<UpdateErrorsHolder> = lazy {
        UpdateErrorsHolder(
            DataStoreFactory.create(
                serializer = UpdateErrorsSerializer,
                corruptionHandler = ReplaceFileCorruptionHandler { MultiActionFunction(2, this).invoke(it) as UpdateErrorsDto },
                produceFile = { context.dataStoreFile("update_errors.pb") },
            ),
        )
    }

    @JvmField
    val gatewayState: Lazy<Gateway> = lazy { ConnectionFactory(2, this).invoke() as Gateway }

    val observer: Lazy<UpdateErrorObserver> = lazy { FactorySupplier(2, this).invoke() as UpdateErrorObserver }
}
