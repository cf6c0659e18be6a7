package alnetix.repository

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.vk.store.feature.storeapp.newer.impl.data.AlneTixRequest
import ru.vk.store.feature.storeapp.newer.impl.data.NewerAppDto
import ru.vk.store.util.serialization.model.BodyResponse
import ru.vk.store.util.serialization.model.SafeListResponse

/** The store's newer versions of the installed apps sent (their package names and version codes, and the hash). */
internal interface AlneTixApi {
    // The path and the two cache headers are not in the tree: a guess.
    @POST("/applicationData/newer-versions")
    suspend fun fetch(
        @Body requested: AlneTixRequest,
        @Header("Cache-Tag") cacheTag: String?,
        @Header("If-None-Match") etag: String?,
    ): BodyResponse<SafeListResponse<NewerAppDto>>
}
