/*
 * Gathers an application-level feature's dependencies as public properties and offers one lazily
 * built value. Its factory gets this module and the remote config holder.
 */
package app.featuremodules

import android.app.Application
import app.auth.factories.RemoteConfigHolder
import dependencies.HelpDependencies
import app.localization.LocalizationComponent
import app.menu.installedapp.MenuFeatureDependencies
import app.schedule.ScheduleApplier
import app.source.NoticeSource
import app.storeapp.StoreAppFeature
import app.util.ApplicationScope
import app.util.SerializationUtils
import net.eldatra.PageFetcher

class AppFeatureModule(
    val application: Application,
    val workManager: ScheduleApplier,
    remoteConfigHolder: RemoteConfigHolder,
    val scope: ApplicationScope,
    val channelTvFeature: HelpDependencies,
    val miscFeature: PageFetcher,
    val installedAppFeature: MenuFeatureDependencies,
    val storeAppFeature: StoreAppFeature,
    val languageLib: LocalizationComponent
) : NoticeSource {
    @JvmField
    val lazyModule: Lazy<Any?> =
        SerializationUtils.createLazy(ApplyPatchUseCase(this, remoteConfigHolder))
}
