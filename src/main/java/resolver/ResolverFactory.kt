package resolver

import android.content.ContentProvider
import app.appinfo.AppInfoProvider
import app.provider3.ConfigProvider
import holders.ComponentManager

/**
 * Finds the image provider's parts for a content provider: the application's component hands out
 * the [AppInfoProvider], whose URI parser and image source the provider uses.
 */
internal class ResolverFactory(private val provider: ContentProvider) : () -> AppInfoProvider {
    override fun invoke(): AppInfoProvider {
        val application = provider.context!!.applicationContext as ComponentManager
        return (application.getComponent() as ConfigProvider).getConfig()
    }
}
