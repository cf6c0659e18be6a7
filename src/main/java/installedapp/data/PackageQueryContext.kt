/*
 * Turns the package manager's package broadcasts into a cold flow of package names. Each
 * collection registers its own non-exported receiver and unregisters it when collection ends.
 */
package installedapp.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The package manager's broadcasts about packages. */
class PackageQueryContext(private val context: Context) {
    /** The name of each package added, removed, replaced or changed, while collected. */
    fun packageChanges(): Flow<String> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The package name is the data URI's scheme-specific part, and an intent without
                // data is skipped. When the flow's buffer is full, trySend fails and that name is
                // dropped instead of blocking the receiver.
                intent.data?.schemeSpecificPart?.let { trySend(it) }
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_CHANGED)
            addDataScheme("package")
        }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Holds the flow open until the collector cancels; callbackFlow fails if its block returns
        // without awaitClose.
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
