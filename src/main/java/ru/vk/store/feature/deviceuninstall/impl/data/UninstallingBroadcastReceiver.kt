/*
 * Handles PackageInstaller result broadcasts for an uninstall and maps the status code to
 * UninstallStatus. The rest runs on a background coroutine: it pushes the status into the shared
 * uninstall flow, looks up the app name, and then either starts the confirmation activity or emits
 * a success or failure message. goAsync keeps the broadcast alive until that coroutine calls
 * finish.
 */
package ru.vk.store.feature.deviceuninstall.impl.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.Parcelable

import featureprovider.ScopedFeatureProvider

import app.events.StartActivityEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import lifecycle.IntentExtras

import message.UninstallMessage

import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus
import ru.vk.store.tv.R

import uninstall.UninstallDependencies

class UninstallingBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Nothing can be resolved without both a context and an intent, so the broadcast is
        // dropped.
        if (context == null || intent == null) return
        val factory = context.applicationContext as? ScopedFeatureProvider
            ?: error("Application must implement ScopedFeatureProvider")
        val deps = factory.getFeature(UninstallDependencies::class.java)
        val result: PendingResult = goAsync()
        val packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) ?: return
        // Int.MIN_VALUE matches no PackageInstaller status, so a missing extra falls through to
        // Failure.
        val intentStatus = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, Int.MIN_VALUE)
        val status = when (intentStatus) {
            // A pending user action means the system still needs the user's confirmation, so the
            // uninstall counts as still in progress.
            PackageInstaller.STATUS_PENDING_USER_ACTION -> UninstallStatus.Progress
            PackageInstaller.STATUS_SUCCESS -> UninstallStatus.Success
            PackageInstaller.STATUS_FAILURE_ABORTED -> UninstallStatus.Aborted
            else -> UninstallStatus.Failure
        }
        deps.dispatchers.defaultContext().let { dispatcher ->
            CoroutineScope(dispatcher).launch {
                deps.uninstallFlow.value.uninstall(packageName, status)
                val app = deps.appRepository.find(packageName)
                // An app that is not in the repository gives an empty name, and the message is
                // still shown with that empty name.
                val appName = app?.name ?: ""
                when (status) {
                    UninstallStatus.Progress -> {
                        // API 34 and above read the nested confirmation intent through
                        // IntentExtras; older versions use the deprecated untyped
                        // getParcelableExtra plus a cast.
                        val uninstallIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            IntentExtras.extractIntent(intent)
                        } else {
                            @Suppress("DEPRECATION")
                            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_INTENT) as? Intent
                        }
                        uninstallIntent?.let { deps.events.emit(StartActivityEvent(it)) }
                    }

                    UninstallStatus.Success -> deps.messages.emit(UninstallMessage.Success(context.getString(R.string.app_uninstalled_success_message, appName)))

                    UninstallStatus.Failure -> deps.messages.emit(UninstallMessage.Failure(context.getString(R.string.app_uninstalled_failure_message, appName)))

                    // An aborted uninstall updates the flow but emits no message.
                    UninstallStatus.Aborted -> {}
                }
                // This ends the async broadcast once the status has been handled.
                result.finish()
            }
        }
    }
}
