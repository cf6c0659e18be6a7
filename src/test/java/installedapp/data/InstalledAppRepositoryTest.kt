/*
 * InstalledAppRepository is built over InstalledAppDataSource and PackageQueryContext on the
 * Robolectric application, with an Unconfined io dispatcher. A first getInstalledApps call
 * performs the full load. The package is then deleted from the shadow package manager and a
 * removal broadcast is sent. The test polls until the cached list no longer contains the package.
 */
package installedapp.data

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.installedapp.InstalledAppsMapper
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Installed apps: the cache of installed apps follows the package broadcasts, so an app
// removed after the first full load leaves it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstalledAppRepositoryTest {

    @Test
    fun anAppRemovedAfterTheFirstLoadLeavesTheCache() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val pkg = "com.example.gone"
        shadowOf(context.packageManager).installPackage(
            PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } },
        )
        val repository = InstalledAppRepository(
            InstalledAppDataSource(context, InstalledAppsMapper()),
            PackageQueryContext(context),
            CoroutineDispatchers(io = Dispatchers.Unconfined),
        )
        // The first call performs the full load, and the freshly installed package is in it.
        assertTrue(pkg in repository.getInstalledApps())

        shadowOf(context.packageManager).deletePackage(pkg)
        // The removal broadcast is sent by hand, with a package: URI that names the removed app.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        // Robolectric delivers broadcasts on the main looper, so idling it lets registered
        // receivers run. The loop stops once the package is gone or after 5 seconds.
        // withTimeoutOrNull returns null only on timeout, and that null fails the assertion below.
        val left = withTimeoutOrNull(5_000) {
            while (pkg in repository.getInstalledApps()) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(10)
            }
        }
        assertNotNull("$pkg is still listed", left)
    }
}
