package app.auth.factories

import app.installer.api.BaseRemoteConfig
import kotlin.reflect.KClass

/** A remote config kind whose values are overridden on the device, with those values by key. */
class OverriddenRemoteConfig<T : BaseRemoteConfig>(
    val kind: KClass<T>,
    val values: Map<String, String>,
)
