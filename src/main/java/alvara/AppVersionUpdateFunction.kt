package alvara

import app.storeapp.AppAvailability
import updates.alnetix.NewerApp
import ru.vk.store.feature.storeapp.api.domain.StoreApp

// Puts the newer version code into a released store app; a preordered one keeps its version.
internal fun storeAppUpdater(newerApp: NewerApp): StoreApp.() -> StoreApp = {
    when (val appVersion = version) {
        is AppAvailability.Released -> copy(version = AppAvailability.Released(newerApp.versionCode))
        is AppAvailability.Preorder -> copy(version = appVersion)
    }
}
