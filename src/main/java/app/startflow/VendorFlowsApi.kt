package app.startflow

import ru.vk.store.feature.startflow.impl.data.StartFlowSettingsDto
import sz.f_2
import sz.t_2

interface VendorFlowsApi {
    /**
     * Start-flow settings for one vendor, passed under the vId parameter.
     */
    @f_2("v1/vendor-flows")
    suspend fun fetchVendorFlows(@t_2("vId") vendorId: String): StartFlowSettingsDto
}
