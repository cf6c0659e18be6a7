package messages

import android.content.Context
import app.state6.ConcurrentStateMap
import app.ui.factory.AppComponent
import app.uninstall.StringResolver
import app.uninstall.UninstallFlow
import uninstall.data.PackageUninstaller
import uninstall.data.UninstallingAppsDataSource
import uninstall.data.UninstallingRepositoryImpl

/**
 * The device-uninstall feature (AppComponent's app feature, MainComponent case 14): the statuses of
 * the apps being uninstalled, kept in the app's state map, and the system uninstaller.
 */
class MessageFeature(context: Context, memory: ConcurrentStateMap) : AppComponent {
    @JvmField val uninstallFlow: Lazy<UninstallFlow> = lazy { UninstallingRepositoryImpl(UninstallingAppsDataSource(memory)) }
    @JvmField val stringResolver: Lazy<StringResolver> = lazy { PackageUninstaller(context) }
}
