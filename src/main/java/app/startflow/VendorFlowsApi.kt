/*
 * Retrofit call that fetches start-flow settings for a vendor, sent as the vId query parameter.
 */
package app.startflow

import ru.vk.store.feature.startflow.impl.data.StartFlowSettingsDto
import retrofit2.http.GET
import retrofit2.http.Query

internal interface VendorFlowsApi {
    @GET("v1/vendor-flows")
    suspend fun fetchVendorFlows(@Query("vId") vendorId: String): StartFlowSettingsDto
}
