/*
 * Declares a Retrofit GET for vendor recommendations with a fixed first-session query. It sends
 * the vendor id as the vId parameter and the A/B test string as a header.
 */
package app.vendor.recommendation

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsDto

internal interface VendorRecommendationsApi {
    @GET("v1/showcase/vendor-recommendations?sessionType=FIRST_SESSION")
    suspend fun loadRecommendations(
        @Query("vId") vendorId: String,
        @Header("abTests") abTests: String,
    ): VendorRecommendationsDto
}
