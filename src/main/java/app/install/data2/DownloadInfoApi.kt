/*
 * Declares three suspending Retrofit POST calls to the download-link endpoint under the v5, v4 and
 * v3 prefixes, each with its own request and response DTO types. These paths have no leading
 * slash, so Retrofit resolves them relative to the base URL's path.
 */
package app.install.data2

import retrofit2.http.Body
import retrofit2.http.POST
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoDto
import ru.vk.store.feature.storeapp.install.impl.data.download.AppDownloadInfoRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoRequestDto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4Dto
import ru.vk.store.feature.storeapp.install.impl.data.download.DownloadInfoV4RequestDto

interface DownloadInfoApi {

    /**
     * The v5 call returns AppDownloadInfoDto bare, not wrapped in the BodyResponse used by the
     * app-label call.
     */
    @POST("v5/showcase/apps/download-link")
    suspend fun fetchDownloadInfo(
        @Body app: AppDownloadInfoRequestDto,
    ): AppDownloadInfoDto

    @POST("v4/showcase/apps/download-link")
    suspend fun fetchDownloadInfoV4(
        @Body app: DownloadInfoV4RequestDto,
    ): DownloadInfoV4Dto

    @POST("v3/showcase/apps/download-link")
    suspend fun fetchDownloadInfoV3(
        @Body app: DownloadInfoRequestDto,
    ): DownloadInfoDto
}
