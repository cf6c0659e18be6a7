/*
 * Fetches RuStore self-update info from the network and caches it with an expiry instant in a
 * state flow. Collecting updateInfoFlow starts a loadUpdateInfo call. That call returns the cached
 * value while it is still fresh. Otherwise it reloads under a mutex, so only one network load runs
 * at a time. At each load, the remote config chooses between the V3 endpoint and the older one.
 * getStoreApp builds a store entry for the app itself from the localized context and the installed
 * version code.
 */
package app.rustore.update

import android.content.pm.PackageManager
import app.localization.LocalizedContextHolder
import app.state6.ConcurrentStateMap
import app.state6.StateRegistry
import app.state6.ValueSetter
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.tv.R
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import update.RuStoreUpdateInfo
import update.UpdateRepository

@OptIn(ExperimentalTime::class)
class RuStoreVersionInfoRepository(
    private val ruStoreInfoApi: RuStoreNewVersionApi,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val contextProvider: LocalizedContextHolder,
    private val ruStoreUpdateInfoMapper: NetworkVersionInfoMapper,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
    memory: ConcurrentStateMap
) : UpdateRepository {

    /**
     * Null until the first successful load. A failed load leaves the previous value in place.
     */
    private val ruStoreUpdateInfoStateFlow: MutableStateFlow<RuStoreUpdateInfoState?> by StateRegistry(memory, ValueSetter(null))

    override val updateInfoFlow: Flow<RuStoreUpdateInfo>
        get() = (
            ruStoreUpdateInfoStateFlow.onStart {
                // Every new collector triggers a load, and its Result is ignored here. While the
                // state is still null, mapNotNull means the flow emits nothing.
                loadUpdateInfo()
            }.mapNotNull { it?.ruStoreUpdateInfo }
        )

    override suspend fun loadUpdateInfo(): Result<RuStoreUpdateInfo> {
        val now = Clock.System.now()
        // Fast path without the lock. A value loaded at time t is served for any now up to and
        // including its expiredAt, that is t plus three minutes.
        ruStoreUpdateInfoStateFlow.value?.let { cachedInfo ->
            if (now <= cachedInfo.expiredAt) {
                return Result.success(cachedInfo.ruStoreUpdateInfo)
            }
        }

        return lock.withLock {
            // Checked again under the lock in case a concurrent call has already refreshed the cache.
            ruStoreUpdateInfoStateFlow.value?.let { cachedInfo ->
                if (now <= cachedInfo.expiredAt) {
                    return Result.success(cachedInfo.ruStoreUpdateInfo)
                }
            }

            // This point is reached only when the cache is empty or expired. The mutex lives in
            // the companion object, so one load at a time is enforced across every instance of
            // this repository.
            load()
        }
    }

    private suspend fun load(): Result<RuStoreUpdateInfo> {
        return try {
            val localContext = contextProvider.getLocalizedContext()
            val packageName = localContext.packageName

            // The flag is read at every load, so a config change applies from the next refresh on.
            val isV3Enabled = remoteConfig.isSelfUpdateV3Enabled()

            val updateInfo = if (isV3Enabled) {
                // The V3 response is mapped with toVersionInfoV2, while the older endpoint maps
                // the response body with toVersionInfo.
                ruStoreUpdateInfoMapper.toVersionInfoV2(
                    packageName = packageName,
                    info = ruStoreInfoApi.getNewVersionInfoV3()
                )
            } else {
                ruStoreUpdateInfoMapper.toVersionInfo(
                    packageName = packageName,
                    info = ruStoreInfoApi.getNewVersionInfo().body
                )
            }

            // Expiry is counted from when the load finishes, not from the now captured before the
            // lock.
            ruStoreUpdateInfoStateFlow.value = RuStoreUpdateInfoState(
                ruStoreUpdateInfo = updateInfo,
                expiredAt = Clock.System.now() + REFRESH_INTERVAL
            )

            Result.success(updateInfo)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates to the caller. Any other error becomes a
            // failed Result and leaves the cache untouched.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getStoreApp(): StoreApp {
        val localizedContext = contextProvider.getLocalizedContext()
        val versionCode: Long = try {
            ruStoreInfoProvider.getVersionCode()
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.e(e)
            0L
        }

        // The package name, the localized title and the version come from the device. The
        // remaining fields are fixed as 0, empty or null, with a free, main-type app.
        return StoreApp(
            0L,
            localizedContext.packageName,
            localizedContext.getString(R.string.in_app_update_rustore),
            "",
            Url(""),
            null,
            appType = AppType.MAIN,
            cost = AppCost.Free,
            version = AppAvailability.Released(versionCode),
            fileSize = 0L,
        )
    }

    /**
     * Pairs the loaded info with the instant after which loadUpdateInfo reloads it.
     */
    private data class RuStoreUpdateInfoState(
        val ruStoreUpdateInfo: RuStoreUpdateInfo,
        val expiredAt: Instant
    )

    companion object {
        /**
         * Three minutes, for example a value loaded at t is reused through t plus 3 minutes.
         */
        private val REFRESH_INTERVAL = 3.minutes
        private val lock = Mutex()
    }
}
