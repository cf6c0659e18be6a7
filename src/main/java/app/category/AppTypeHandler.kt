package app.category

import app.details2.LoadCategoriesJob
import ru.vk.store.feature.storeapp.api.domain.AppType

interface AppTypeHandler {
    /**
     * The result is Any?, so callers have to cast it themselves.
     */
    fun handle(appType: AppType, job: LoadCategoriesJob): Any?
}
