/*
 * Stand-in for the Samsung store's install agent service (a device service, bound with the action
 * "com.sec.android.app.samsungapps.api.InstallAgent"). Only the calls that IasInstaller makes are declared. Its binder
 * protocol is not part of this build: asInterface hands back an agent that lives in this process (tests bind one),
 * and a remote agent's binder is refused, so installs through it fail like any other agent error.
 */
package app.install.agent

import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import app.install.ias.InstallRequest

interface InstallAgentApi : IInterface {
    /** Installs the single APK at [uri] as [packageName]; the result comes through [request]'s callbacks. */
    fun installSingleApk(callerPackageName: String, packageName: String, uri: Uri, request: InstallRequest)

    /** Installs the split APKs at [uris] as [packageName]; the result comes through [request]'s callbacks. */
    fun installMultipleApks(callerPackageName: String, packageName: String, uris: List<Uri>, request: InstallRequest)

    abstract class Stub : Binder(), InstallAgentApi {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "com.sec.android.app.samsungapps.api.InstallAgent"

            fun asInterface(binder: IBinder?): InstallAgentApi =
                binder?.queryLocalInterface(DESCRIPTOR) as? InstallAgentApi
                    ?: throw RemoteException("The install agent's binder protocol is not available in this build")
        }
    }
}
