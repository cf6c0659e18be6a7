package app.details.data

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto
import ru.vk.store.util.serialization.model.BodyResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

interface AppDetailsApi {

    /**
     * Callers that pass only a package name leave cppId as null.
     */
    @f_2("applicationData/overallInfo/{packageName}")
    suspend fun fetchOverallInfo(
        @s_2("packageName") packageName: String,
        @t_2("cpp_id") cppId: Long? = null
    ): BodyResponse<AppDetailsDto>

}
