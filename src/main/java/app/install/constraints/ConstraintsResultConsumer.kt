/*
 * A java.util.function.Consumer that hands a platform install-constraints result to a waiting
 * coroutine, resuming it at most once, and only while it is still active.
 */
package app.install.constraints

import android.content.pm.PackageInstaller.InstallConstraintsResult
import kotlinx.coroutines.CancellableContinuation
import java.util.function.Consumer

internal class ConstraintsResultConsumer(
    private val continuation: CancellableContinuation<InstallConstraintsResult>
) : Consumer<InstallConstraintsResult> {

    override fun accept(result: InstallConstraintsResult) {
        // The isActive check skips resuming a continuation that is already cancelled or completed.
        // If cancellation happens during the resume, IgnoreConstraintsResultHandler discards the
        // result.
        if (continuation.isActive) {
            continuation.resume(value = result, onCancellation = IgnoreConstraintsResultHandler)
        }
    }
}
