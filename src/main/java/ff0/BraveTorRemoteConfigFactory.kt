package ff0

import app.init.AppComponents
import ru.vk.store.lib.bravetor.BraveTorRemoteConfig

/** A value built from [target]; kind 2, the one the tree names, is the bravetor component's remote config. */
internal class BraveTorRemoteConfigFactory(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = BraveTorRemoteConfig((target as AppComponents).auxiliaryComponent!!.toggles)
}
