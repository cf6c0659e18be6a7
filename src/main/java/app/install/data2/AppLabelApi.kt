/*
 * Declares one suspending Retrofit POST that sends an AppLabelRequestDto body and returns an
 * AppLabelDto wrapped in BodyResponse.
 */
package app.install.data2

import retrofit2.http.Body
import retrofit2.http.POST
import ru.vk.store.feature.storeapp.install.impl.data.download.AppLabelDto
import ru.vk.store.feature.storeapp.install.impl.data.download.AppLabelRequestDto
import ru.vk.store.util.serialization.model.BodyResponse

interface AppLabelApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base
     * URL's path.
     */
    @POST("/v3/showcase/apps/app-label")
    suspend fun fetchAppLabel(
        @Body app: AppLabelRequestDto,
    ): BodyResponse<AppLabelDto>
}
