package app.auth.factories

import android.content.Context
import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi
import app.update.FeatureToggleComponents
import kotlin.reflect.KClass

internal class RemoteConfigHolder(
    context: Context,
    featureToggleLib: FeatureToggleComponents,
    remoteConfigKinds: Set<KClass<out BaseRemoteConfig>>,
) {
    /**
     * Read once at construction and shared by both lazy values below.
     */
    private val repository = featureToggleLib.retryPolicy.value

    /**
     * Built on first access and then reused.
     */
    val toggles: InstallerApi by lazy {
        AuthFactory(repository = repository).create()
    }

    /**
     * Kinds with no debug override are dropped, so this list may be empty.
     */
    val overrides: List<OverriddenRemoteConfig<*>> by lazy {
        remoteConfigKinds.mapNotNull {
            repository.getDebugOverriddenConfig(it)
        }
    }
}
