/*
 * Stand-in for the result callback of the Samsung store's install agent service (see
 * stubs/app/install/agent/InstallAgentApi.kt): the agent reports the end of an install through it.
 */
package app.install.ias

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface IInstallErrorCallback : IInterface {
    fun onError(errorStatus: Int, errorMessage: String?)

    fun onSuccess()

    abstract class Stub : Binder(), IInstallErrorCallback {
        override fun asBinder(): IBinder = this
    }
}
