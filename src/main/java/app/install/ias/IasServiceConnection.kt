/*
 * Resumes the coroutine waiting for the install agent's binding: a binder becomes the agent
 * interface, while a null binding or a failed conversion resumes it with an exception; a
 * disconnect calls the installer's disconnect.
 */
package app.install.ias

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.install.agent.InstallAgentApi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * The binding to the install agent service: hands the bound agent to the waiting [IasInstaller] and drops it when the
 * service goes away.
 */
internal class IasServiceConnection(
    private val installer: IasInstaller,
    private val continuation: CancellableContinuation<InstallAgentApi>,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // Stored before the active check, so the installer keeps this connection even when the
        // waiter is already cancelled or resumed.
        installer.agentConnection = this
        if (!continuation.isActive) return
        runCatching { InstallAgentApi.Stub.asInterface(service) }
            .onSuccess { continuation.resume(it) }
            .onFailure { continuation.resumeWithException(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        installer.disconnect()
    }

    override fun onNullBinding(name: ComponentName?) {
        installer.agentConnection = this
        if (continuation.isActive) continuation.resumeWithException(IllegalStateException("Install agent $name returned no binder"))
    }
}
