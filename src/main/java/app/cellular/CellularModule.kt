package app.cellular

import android.content.Context
import android.telephony.TelephonyManager
import coroutines.CoroutineDispatchers

/**
 * The cellular feature: hands out its reader, built on first use.
 */
class CellularModule(context: Context, dispatchers: CoroutineDispatchers) {
    val provider: Lazy<CellularDependencies> = lazy {
        CellularDependencies(context.getSystemService(TelephonyManager::class.java), dispatchers)
    }
}
