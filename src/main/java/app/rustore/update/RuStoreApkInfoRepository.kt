/*
 * Fetches the download link and size of the store APK. On each call it chooses between the v3
 * endpoint and the older v1/v2 endpoints using a remote-config flag. get returns only the full APK
 * address and size. getUpdateInfos also returns the target version and, when the server sends one,
 * the patch details. Both paths map their responses into the same result types, so callers see no
 * difference between API versions.
 */
package app.rustore.update

import app.rustore.update3.RuStoreApkInfo
import app.rustore.update3.UpdateInfos
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import ru.vk.store.lib.primitive.common.Url

class RuStoreApkInfoRepository(
    private val ruStoreApkInfoApi: RuStoreApkInfoApi,
    private val ruStoreApkInfoV3Api: RuStoreApkInfoV3Api,
    private val ruStoreApkInfoMapper: RuStoreApkInfoMapper,
    private val updateInfosMapper: UpdateInfoMapper,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
) {

    /**
     * The flag is read on every call, so a config change applies to the next request.
     */
    suspend fun get(): RuStoreApkInfo {
        val isSelfUpdateV3Enabled = remoteConfig.isSelfUpdateV3Enabled()
        if (isSelfUpdateV3Enabled) {
            // get passes no hash, so this v3 request carries no selfApkHash header.
            val responseV3 = ruStoreApkInfoV3Api.getUpdateLinkV3(selfApkHash = null)
            // v3 returns the DTO directly, while v1 wraps its payload in BodyResponse and needs
            // .body.
            return RuStoreApkInfo(Url(responseV3.apkInfo.url), responseV3.apkInfo.size)
        }

        val response = ruStoreApkInfoApi.getUpdateLink()
        val body = response.body
        return RuStoreApkInfo(Url(body.apkUrl), body.apkSizeInBytes)
    }

    suspend fun getUpdateInfos(selfApkHash: String?): UpdateInfos {
        val isSelfUpdateV3Enabled = remoteConfig.isSelfUpdateV3Enabled()
        if (isSelfUpdateV3Enabled) {
            val responseV3 = ruStoreApkInfoV3Api.getUpdateLinkV3(selfApkHash)
            // When the response has no patchInfo, the patch entry of UpdateInfos stays null.
            return UpdateInfos(
                responseV3.targetVersion,
                updateInfosMapper.toUpdateInfo(responseV3.apkInfo),
                responseV3.patchInfo?.let { updateInfosMapper.toUpdateInfo(it) },
            )
        }

        val response = ruStoreApkInfoApi.getUpdateLinkV2(selfApkHash)
        val body = response.body
        return UpdateInfos(
            body.targetVersion,
            updateInfosMapper.toUpdateInfo(body.apkInfo),
            body.patchInfo?.let { updateInfosMapper.toUpdateInfo(it) },
        )
    }
}
