/*
 * Retrofit declarations for the new-version endpoints. v1 wraps NetworkVersionInfo in
 * BodyResponse, while v3 returns NetworkVersionInfoV2Dto directly, and NetworkVersionInfoMapper
 * turns either into RuStoreUpdateInfo.
 */
package app.rustore.update

import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfo
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfoV2Dto
import ru.vk.store.util.serialization.model.BodyResponse
import retrofit2.http.GET

interface RuStoreNewVersionApi {
    @GET("rustore-info/new-version")
    suspend fun getNewVersionInfo(): BodyResponse<NetworkVersionInfo>

    @GET("v3/rustore-info/new-version")
    suspend fun getNewVersionInfoV3(): NetworkVersionInfoV2Dto
}
