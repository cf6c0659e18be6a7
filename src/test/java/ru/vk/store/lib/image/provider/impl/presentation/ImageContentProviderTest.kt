package ru.vk.store.lib.image.provider.impl.presentation

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import app.appinfo.AppInfoProvider
import app.auth2.SecretStore
import app.provider3.ConfigProvider
import coroutines.CoroutineDispatchers
import holders.ComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.lib.network.host.BaseUrlSetting

/** Job 16: the image provider serves posters of the store's image host, and only those. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ImageContentProviderTest.HostApp::class)
class ImageContentProviderTest {

    /** Stands in for App until it compiles: its component hands out the image provider's parts. */
    class HostApp : Application(), ComponentManager {
        internal val appInfoProvider by lazy { AppInfoProvider(this, SecretStore(app.util.SecretProvider()), CoroutineDispatchers()) }
        override fun getComponent(): Any = object : ConfigProvider {
            override fun getConfig(): AppInfoProvider = appInfoProvider
        }
    }

    @After
    fun clearSetting() {
        System.clearProperty(BaseUrlSetting.PROPERTY_PREFIX + "static.store.example")
    }

    @Test
    fun postersOfTheImageHostAreServedAndOthersRefused() {
        System.setProperty(BaseUrlSetting.PROPERTY_PREFIX + "static.store.example", "http://127.0.0.1:8080")
        val app = RuntimeEnvironment.getApplication() as HostApp
        val provider = Robolectric.setupContentProvider(ImageContentProvider::class.java, "ru.vk.store.tv.image-provider")
        val uriFactory = app.appInfoProvider.createAppInfo()

        val uri = uriFactory.create("http://127.0.0.1:8080/poster/1.png")!!
        assertEquals("ru.vk.store.tv.image-provider", uri.authority)
        assertEquals("640", uri.getQueryParameter("width"))
        provider.query(uri, null, null, null, null)!!.use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            assertEquals("poster.png", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
        }
        assertEquals("image/png", provider.getType(uri))

        // Another origin gives no URI, and a URI naming one is refused.
        assertNull(uriFactory.create("https://static.store.example/poster/1.png"))
        val foreign = uri.buildUpon().clearQuery()
            .appendQueryParameter("url", "https://other.example/1.png")
            .appendQueryParameter("width", "640").appendQueryParameter("height", "360").build()
        assertNull(provider.query(foreign, null, null, null, null))
        assertNull(provider.openFile(foreign, "r"))
        assertNull(provider.query(Uri.parse("content://ru.vk.store.tv.image-provider/image?url=x"), null, null, null, null))
    }
}
