/*
 * Declares the Retrofit endpoint that fetches one app's overall details by package name, with an
 * optional cpp_id query that Retrofit leaves out when null.
 */
package app.details.data

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto
import ru.vk.store.util.serialization.model.BodyResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AppDetailsApi {

    @GET("applicationData/overallInfo/{packageName}")
    suspend fun fetchOverallInfo(
        @Path("packageName") packageName: String,
        @Query("cpp_id") cppId: Long? = null
    ): BodyResponse<AppDetailsDto>

}
