/*
 * Robolectric's shadow package manager holds two installed packages: one with a signing
 * certificate and install-source info, and one with neither. InstalledAppDetailsRepositoryImpl
 * reads them through PackageDataSource and PackageSignaturesProvider. The io dispatcher is
 * Unconfined, so its suspend calls run directly inside runBlocking. The test checks signature
 * bytes via readProfiles and installers via the single and batch install-source lookups, including
 * a package that does not exist.
 */
package installedapp.data

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.signing.PackageSignaturesProvider
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

// Updates whose signature conflicts with the installed app's are hidden, and the installer of
// each app is known; both come from the installed-app details that the package manager reports.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstalledAppDetailsRepositoryImplTest {

    @Test
    fun signingCertificatesAndInstallSourcesComeFromThePackageManager() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        val signing = SigningInfo()
        // SigningInfo has no public setter, so the signatures are set on its shadow. The Signature
        // string is hex-encoded, so "0a0b" becomes the bytes 0x0a, 0x0b.
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("0a0b")))
        packages.installPackage(PackageInfo().apply { packageName = "signed.app"; signingInfo = signing })
        // This package has no signingInfo, so readProfiles should treat it like a missing package.
        packages.installPackage(PackageInfo().apply { packageName = "unsigned.app" })
        packages.setInstallSourceInfo("signed.app", "ru.vk.store.tv", "ru.vk.store.tv")
        val repository = InstalledAppDetailsRepositoryImpl(
            PackageDataSource(app, DeviceInfoProvider(app, LauncherIdentifier(app)), PackageSignaturesProvider(app)),
            CoroutineDispatchers(io = Dispatchers.Unconfined),
        )

        // The signed app yields exactly one entry, equal to the decoded certificate bytes.
        assertArrayEquals(byteArrayOf(0x0a, 0x0b), repository.readProfiles("signed.app")!!.single())
        assertNull(repository.readProfiles("unsigned.app"))
        assertNull(repository.readProfiles("missing.app"))

        assertEquals("ru.vk.store.tv", repository.getInstallSourceInfo("signed.app")!!.installer)
        // The batch lookup mixes a known and an unknown package. The unknown one gives null, and
        // the call does not fail.
        val sources = repository.getInstallSourceInfoMap(listOf("signed.app", "missing.app"))
        assertEquals("ru.vk.store.tv", sources["signed.app"]!!.installer)
        assertNull(sources["missing.app"])
    }
}
