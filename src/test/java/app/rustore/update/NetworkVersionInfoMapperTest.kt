/*
 * Checks how the mapper turns the server's version answer into RuStoreUpdateInfo. minVersion
 * becomes forceUpdateVersion, latestVersion becomes both inAppUpdateVersion and versionCode, and
 * size and patchSize carry over. A version string that is not a whole number maps to -1.
 */
package app.rustore.update

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.vk.store.feature.rustore.update.impl.data.NetworkVersionInfo
import update.RuStoreUpdateInfo

// The version check turns the server's new-version answer into the update info that the
// forced-update gate (forceUpdateVersion) and the silent update (inAppUpdateVersion, apkSize) read.
class NetworkVersionInfoMapperTest {

    @Test
    fun minVersionGatesTheForcedUpdateAndLatestVersionIsOffered() {
        val info = NetworkVersionInfo(
            minVersion = "105",
            latestVersion = "120",
            latestVersionName = "1.20",
            updatedAt = "2024-05-01",
            size = 50_000_000L,
            patchSize = 7_000_000L,
        )

        // The package name passed in is copied into packageName. The other fields come from info,
        // with the version strings parsed to numbers.
        assertEquals(
            RuStoreUpdateInfo(
                forceUpdateVersion = 105,
                inAppUpdateVersion = 120,
                inAppUpdateVersionName = "1.20",
                updatedAt = "2024-05-01",
                apkSize = 50_000_000L,
                patchSize = 7_000_000L,
                packageName = "ru.vk.store.tv",
                versionCode = 120,
            ),
            NetworkVersionInfoMapper().toVersionInfo("ru.vk.store.tv", info),
        )
    }

    @Test
    fun aVersionThatIsNoNumberNeverForcesAnUpdate() {
        // Neither "1.2" nor "x" is a whole number, so both versions map to -1.
        val info = NetworkVersionInfo("1.2", "x", "", "", 1L, null)

        val mapped = NetworkVersionInfoMapper().toVersionInfo("p", info)

        assertEquals(-1L, mapped.forceUpdateVersion)
        assertEquals(-1L, mapped.inAppUpdateVersion)
    }
}
