/*
 * Takes one repository from the feature toggle components and builds from it both the toggle
 * provider and the list of debug overrides, each lazily on first read and then reused.
 */
package app.auth.factories

import android.content.Context
import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi
import app.update.FeatureToggleComponents
import app.update.FlipperRepository
import config.remote2.RemoteConfigProviderImpl
import kotlin.reflect.KClass

class RemoteConfigHolder(
    context: Context,
    featureToggleLib: FeatureToggleComponents,
    val remoteConfigKinds: Set<KClass<out BaseRemoteConfig>>,
) {
    @JvmField
    val repository: FlipperRepository = featureToggleLib.retryPolicy.value

    val toggles: InstallerApi by lazy {
        RemoteConfigProviderImpl(repository)
    }

    /** The same toggles, as the Java factories read them. */
    fun get(): InstallerApi = toggles

    val overrides: List<OverriddenRemoteConfig<*>> by lazy {
        // Kinds with no debug override give null and are dropped, so the list may be empty.
        remoteConfigKinds.mapNotNull {
            repository.getDebugOverriddenConfig(it)
        }
    }
}
