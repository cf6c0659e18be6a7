/*
 * Bundles the lifecycle holder and optional remote config holder with Lazy handles built by
 * createLazy from factories, most of which receive this instance.
 */
package app.init

import app.lifecycle2.AppLifecycleHolder
import app.install.data.UnstableFlagCheckerFactory
import app.auth.factories.RemoteConfigHolder
import app.dialog.country.LazyInitializer
import tracing.TracerLib
import app.util.createLazy
import app.ui2.ImageCacheFactory

public class AppComponents(
    public val appLifecycleLib: AppLifecycleHolder,
    tracerLib: TracerLib,
    public val auxiliaryComponent: RemoteConfigHolder?
) {

    @JvmField public val firstLazy: Lazy<Any> = createLazy(UnstableFlagCheckerFactory(2))

    public val secondLazy: Lazy<Any> = createLazy(ff0.BraveTorRemoteConfigFactory(2, this))

    public val thirdLazy: Lazy<Any> = createLazy(e1.BraveTorStateObserverFactory(2, this))

    /**
     * Runs after all three Lazy fields are assigned, so factories handed this here see them set.
     */
    init {
        createLazy(LazyInitializer(4, this))
        createLazy(ImageCacheFactory(2, this))
    }
}
