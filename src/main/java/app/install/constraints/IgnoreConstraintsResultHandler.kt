/*
 * A cancellation handler that drops both the cause and the undelivered InstallConstraintsResult,
 * so nothing needs releasing when a resumed coroutine is cancelled.
 */
package app.install.constraints

import android.content.pm.PackageInstaller.InstallConstraintsResult
import kotlin.coroutines.CoroutineContext

object IgnoreConstraintsResultHandler : (Throwable, InstallConstraintsResult, CoroutineContext) -> Unit {

    override fun invoke(
        throwable: Throwable,
        installConstraintsResult: InstallConstraintsResult,
        context: CoroutineContext
    ) {
        // Ignore all errors and results
    }
}
