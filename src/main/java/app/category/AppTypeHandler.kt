package app.category

import ru.vk.store.feature.storeapp.api.domain.AppType

interface AppTypeHandler {
    /**
     * The result is a List<*>, so callers have to cast it themselves.
     */
    suspend fun handle(appType: AppType): List<*>
}
