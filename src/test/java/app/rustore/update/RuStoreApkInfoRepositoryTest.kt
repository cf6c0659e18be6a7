/*
 * Builds the self-update repository on Retrofit against a StoreBackend started in-process; after
 * pointHostsHere, the backend's hosts reach it. The V3 remote flag chooses which link format the
 * repository asks for. The test checks that both formats give the same update infos, then
 * downloads the APK from the returned URL and compares its size with the one reported.
 */
package app.rustore.update

import api.serialization.JsonConverterFactories
import app.installer.api.FakeInstallerApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.create
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import ru.vk.store.lib.network.host.BaseUrlSetting
import storebackend.StoreBackend

// The store's self-update reads its target version and APK link from the backend
// (here the stand-in, reached through the base-URL setting) and downloads that APK.
class RuStoreApkInfoRepositoryTest {

    private val backend = StoreBackend().start().also { it.pointHostsHere() }

    @After
    fun stop() = backend.stop()

    private fun repository(selfUpdateV3: Boolean): RuStoreApkInfoRepository {
        val client = OkHttpClient()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(BaseUrlSetting.of("https://backapi.example/"))
            .addConverterFactory(JsonConverterFactories.create(Json))
            .build()
        // The two create() calls produce the two API interfaces, inferred from the constructor's
        // parameter types.
        return RuStoreApkInfoRepository(retrofit.create(), retrofit.create(), RuStoreApkInfoMapper(), UpdateInfoMapper,
            RuStoreUpdateRemoteConfig(FakeInstallerApi("featureRuStoreSelfUpdateV3Enabled" to selfUpdateV3)))
    }

    @Test
    fun bothLinkVersionsGiveTheReleaseAndItsApkDownloads() = runBlocking {
        // With no APK hash to patch from, patchInfo is expected to be null.
        val direct = repository(selfUpdateV3 = true).getUpdateInfos(selfApkHash = null)
        val enveloped = repository(selfUpdateV3 = false).getUpdateInfos(selfApkHash = null)
        assertEquals(direct, enveloped)
        assertEquals(2L, direct.targetVersion)
        assertNull(direct.patchInfo)

        val apk = OkHttpClient().newCall(Request.Builder().url(direct.apkInfo.url).build()).execute().use { it.body!!.bytes() }
        // The size reported in the info must equal the number of bytes actually downloaded.
        assertEquals(direct.apkInfo.size, apk.size.toLong())
        val link = repository(selfUpdateV3 = false).get()
        // get() returns a link whose URL matches the one the update infos give.
        assertEquals(direct.apkInfo.url, link.apkUrl.value)
    }
}
