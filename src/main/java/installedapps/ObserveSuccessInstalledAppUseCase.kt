package installedapps

import app.installed.ObserveSuccessInstalledApp
import app.installed.StoreAppDeps
import kotlinx.coroutines.flow.Flow
import ru.vk.store.feature.storeapp.api.domain.StoreApp

/**
 * The app whose install has just succeeded, looked up from the install states; null while none
 * has.
 */
internal class ObserveSuccessInstalledAppUseCase(private val deps: StoreAppDeps) {

    operator fun invoke(): Flow<StoreApp?> = ObserveSuccessInstalledApp(deps.dispatcher.get(), deps)
}
