/*
 * Checks the image content provider against App's component: the component's URI factory turns an
 * image URL on the backend's static host into a content URI of the provider, which answers queries
 * and type lookups for it. URLs and URIs naming any other origin get null from the factory, from
 * query and from openFile.
 */
package ru.vk.store.tv.app.presentation

import android.net.Uri
import android.provider.OpenableColumns
import app.di3.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import ru.vk.store.lib.image.provider.impl.presentation.ImageContentProvider
import ru.vk.store.lib.network.host.BaseUrlSetting

/** The image provider, its parts from App's component, serves posters of the store's image host, and only those. */
class ImageContentProviderTest : WithBackend() {
    @Test
    fun postersOfTheImageHostAreServedAndOthersRefused() {
        // The image host's base URL is read from the system property keyed by the static host's
        // name, so the plain https address below is a different origin.
        val host = System.getProperty(BaseUrlSetting.PROPERTY_PREFIX + "static.store.example")
        val app = RuntimeEnvironment.getApplication() as App
        val provider = Robolectric.setupContentProvider(ImageContentProvider::class.java, "ru.vk.store.tv.image-provider")
        val uriFactory = (app.getComponent() as AppComponent).getConfig().createAppInfo()

        val uri = uriFactory.create("$host/poster/1.png")!!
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
        // Keeps the provider's authority and path but swaps in a foreign url and adds width and
        // height, so only the origin differs.
        val foreign = uri.buildUpon().clearQuery()
            .appendQueryParameter("url", "https://other.example/1.png")
            .appendQueryParameter("width", "640").appendQueryParameter("height", "360").build()
        assertNull(provider.query(foreign, null, null, null, null))
        assertNull(provider.openFile(foreign, "r"))
        // A bare url=x with no size parameters is refused as well.
        assertNull(provider.query(Uri.parse("content://ru.vk.store.tv.image-provider/image?url=x"), null, null, null, null))
    }
}
