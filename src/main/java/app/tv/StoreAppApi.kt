package app.tv

import ru.vk.store.feature.storeapp.tv.impl.data.StoreAppDto
import sz.f_2
import sz.t_2

/**
 * Fetches TV app records for all given package names in one call.
 */
interface StoreAppApi {

    @f_2("v1/showcase/tv/tv-app")
    suspend fun getTvApps(@t_2("packageNames") packageNames: List<String>): List<StoreAppDto>
}
