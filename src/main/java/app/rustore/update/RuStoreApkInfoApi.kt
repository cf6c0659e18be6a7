/*
 * Retrofit declarations for the v1 and v2 update-link endpoints, which RuStoreApkInfoRepository
 * calls when the remote v3 flag is off.
 */
package app.rustore.update

import ru.vk.store.feature.rustore.update.impl.data.RuStoreApkInfoDto
import ru.vk.store.feature.rustore.update.impl.data.UpdateInfosDto
import ru.vk.store.util.serialization.model.BodyResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface RuStoreApkInfoApi {

    @GET("rustore-info/update-link")
    suspend fun getUpdateLink(): BodyResponse<RuStoreApkInfoDto>

    /**
     * Retrofit leaves out the selfApkHash header when the value is null.
     */
    @GET("v2/rustore-info/update-link")
    suspend fun getUpdateLinkV2(@Header("selfApkHash") selfApkHash: String?): BodyResponse<UpdateInfosDto>
}
