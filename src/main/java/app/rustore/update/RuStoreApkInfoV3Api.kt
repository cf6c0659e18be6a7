/*
 * Retrofit declaration of the v3 update-link endpoint, whose response is the DTO itself with no
 * BodyResponse wrapper.
 */
package app.rustore.update

import ru.vk.store.feature.rustore.update.impl.data.UpdateLinkV3Dto
import retrofit2.http.GET
import retrofit2.http.Header

interface RuStoreApkInfoV3Api {

    @GET("v3/rustore-info/update-link")
    suspend fun getUpdateLinkV3(
        @Header("selfApkHash") selfApkHash: String?
    ): UpdateLinkV3Dto
}
