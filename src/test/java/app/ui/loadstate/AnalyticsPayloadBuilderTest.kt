/*
 * Runs AnalyticsPayloadBuilder.buildAppsPayload against an in-test recommendations API and an
 * in-test installed-apps source. The API returns five package names with a limit of 2 and
 * remembers the vendor id it was asked for. The source reports a and c as installed. The test
 * checks that the vendor id reaches the API, that title and description pass through unchanged,
 * and that filtering comes before the limit.
 */
package app.ui.loadstate

import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.recommendations.data.VendorRecommendationsSource
import app.vendor.VendorId
import app.vendor.recommendation.VendorRecommendationsApi
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.JalneNexAppDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsContentDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsDto

/** Vendor recommendations: installed apps are dropped before the vendor's app limit is applied. */
class AnalyticsPayloadBuilderTest {

    private val api = object : VendorRecommendationsApi {
        var askedVendor: String? = null
        override suspend fun loadRecommendations(vendorId: String, abTests: String): VendorRecommendationsDto {
            askedVendor = vendorId
            return VendorRecommendationsDto(
                "For your TV",
                "Picked by the vendor",
                VendorRecommendationsContentDto(listOf("a", "b", "c", "d", "e").map(::JalneNexAppDto), 2),
            )
        }
    }

    private val installed = object : InstalledAppsSource {
        // Throws, so the test fails if the builder reads the flow instead of the one-shot map.
        override fun get(): SharedFlow<List<InstalledApp>> = throw UnsupportedOperationException()
        override suspend fun getInstalledApp(packageName: String): InstalledApp? = null
        // Only the keys are read.
        @Suppress("UNCHECKED_CAST")
        override suspend fun getInstalledApps(): Map<String, InstalledApp> =
            mapOf<String, Any?>("a" to null, "c" to null) as Map<String, InstalledApp>
    }

    @Test
    fun installedAppsAreFilteredBeforeTheLimit() = runBlocking {
        // The builder reaches the API through VendorRecommendationsSource, so the vendor id has to
        // pass through that layer.
        val builder = AnalyticsPayloadBuilder(VendorRecommendationsSource(api), installed)

        val result = builder.buildAppsPayload(VendorId("vendor-1"))

        assertEquals("vendor-1", api.askedVendor)
        assertEquals("For your TV", result.title)
        assertEquals("Picked by the vendor", result.description)
        // a and c are installed; of b, d, e only the first two are kept, in order.
        assertEquals(listOf("b", "d"), result.packageNames)
    }
}
