/*
 * Exposes the remote config that the injected library supplies and, during construction, hands the
 * JSON provider and that config to execute, one call each.
 */
package app.bravetor

import android.app.Application
import app.json.JsonProvider
import app.scope.AppScope
import app.bravetor.lib.BraveTorLib
import app.util.execute
import ru.vk.store.lib.bravetor.BraveTorRemoteConfig

class BraveTorModule(
    application: Application,
    private val jsonProvider: JsonProvider,
    braveTorLib: BraveTorLib
) : AppScope {

    val braveTor: BraveTorRemoteConfig = braveTorLib.braveTor

    init {
        execute { jsonProvider }
        execute { braveTor }
    }
}
