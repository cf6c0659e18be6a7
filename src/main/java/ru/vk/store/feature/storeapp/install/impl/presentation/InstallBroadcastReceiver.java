/*
 * Turns PackageInstaller session status broadcasts into install events. onReceive logs the intent,
 * injects this receiver through InstallReceiverEntryPoint from the application context, and reads
 * the status, session id, status message and package name from the extras. Depending on the status
 * it sends PendingUserAction, SessionSucceeded or SessionFailed onto
 * installRequestRepository.events. A broadcast with no context, no extras or no session id sends
 * nothing.
 */
package ru.vk.store.feature.storeapp.install.impl.presentation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.BaseBundle;

import b.f_2;

import installdi.InstallReceiverEntryPoint;

import installerror.InstallErrorReason;

import installevent.InstallEvent;
import installevent.InstallerType;

import installrequest.InstallRequestRepository;

import t0.c_2;

import w60.a_2;

import y2.b_2;

public final class InstallBroadcastReceiver extends BroadcastReceiver {

    /**
     * Not assigned in this class, and onReceive passes this receiver to inject before any event is
     * sent.
     */
    public InstallRequestRepository installRequestRepository;

    @Override
    public final void onReceive(Context context, Intent intent) {
        BaseBundle bundle;
        a_2.a_3 logger = a_2.a;
        logger.q("NewInstallFlow");
        int ignored = c_2.a;
        StringBuilder sb = new StringBuilder("install broadcast received ");
        sb.append(intent);
        logger.h(sb.toString());
        if (intent != null) {
            bundle = intent.getExtras();
        } else {
            bundle = null;
        }
        // Without a context or extras nothing can be read or injected, so the broadcast is dropped
        // after logging.
        if (context == null || bundle == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        ((InstallReceiverEntryPoint) f_2.n(applicationContext, InstallReceiverEntryPoint.class)).inject(this);
        int status = bundle.getInt("android.content.pm.extra.STATUS");
        // Defaults to -1 when the extra is absent, and that value later blocks every event.
        int sessionId = bundle.getInt("android.content.pm.extra.SESSION_ID", -1);
        String statusMessage = bundle.getString("android.content.pm.extra.STATUS_MESSAGE");
        String packageName = bundle.getString("android.content.pm.extra.PACKAGE_NAME");
        // When the extras carry no package name it is taken from the session. If the session no
        // longer exists the name stays null, and events still carry that null.
        if (packageName == null) {
            PackageInstaller.SessionInfo sessionInfo = context.getPackageManager().getPackageInstaller().getSessionInfo(sessionId);
            if (sessionInfo != null) {
                packageName = sessionInfo.getAppPackageName();
            } else {
                packageName = null;
            }
        }
        // A status is acted on only for a known session id.
        if (sessionId != -1) {
            // -1 is STATUS_PENDING_USER_ACTION. The value from b_2.a is cast to an Intent. A
            // non-null action on it becomes PendingUserAction, and otherwise SessionFailed with
            // INVALID_CONFIRM_INTENT is sent.
            if (status == -1) {
                Intent confirmationIntent = (Intent) b_2.a(intent);
                String action = null;
                if (confirmationIntent != null) {
                    action = confirmationIntent.getAction();
                }
                if (action != null) {
                    InstallEvent.PendingUserAction event = new InstallEvent.PendingUserAction(packageName, action, sessionId);
                    this.installRequestRepository.events.f(event);
                    return;
                }
                InstallErrorReason reason = InstallErrorReason.INVALID_CONFIRM_INTENT;
                InstallerType installerType = InstallerType.PACKAGE_INSTALLER;
                InstallEvent.SessionFailed failure = new InstallEvent.SessionFailed(packageName, sessionId, "Confirmation intent action must be not null", statusMessage, reason);
                this.installRequestRepository.events.f(failure);
                return;
            }
            // 0 is STATUS_SUCCESS.
            if (status == 0) {
                this.installRequestRepository.events.f(new InstallEvent.SessionSucceeded(packageName, sessionId));
                return;
            }
            // PackageInstaller failure statuses
            if (status == 1 || status == 2 || status == 3 || status == 4 || status == 5 || status == 6 || status == 7) {
                // A status outside -1 to 7, such as 8, matches no branch and sends no event.
                String statusName;
                switch (status) {
                    case -1:
                        statusName = "STATUS_PENDING_USER_ACTION";
                        break;
                    case 0:
                        statusName = "STATUS_SUCCESS";
                        break;
                    case 1:
                        statusName = "STATUS_FAILURE";
                        break;
                    case 2:
                        statusName = "STATUS_FAILURE_BLOCKED";
                        break;
                    case 3:
                        statusName = "STATUS_FAILURE_ABORTED";
                        break;
                    case 4:
                        statusName = "STATUS_FAILURE_INVALID";
                        break;
                    case 5:
                        statusName = "STATUS_FAILURE_CONFLICT";
                        break;
                    case 6:
                        statusName = "STATUS_FAILURE_STORAGE";
                        break;
                    case 7:
                        statusName = "STATUS_FAILURE_INCOMPATIBLE";
                        break;
                    default:
                        statusName = b.e_2.a("UNRECOGNIZED STATUS = ", status);
                        break;
                }
                // For example, status 6 with message "disk full" gives "PM status =
                // STATUS_FAILURE_STORAGE, message = `disk full".
                StringBuilder sb3 = new StringBuilder("PM status = ");
                sb3.append(statusName);
                sb3.append(", message = `");
                sb3.append(statusMessage);
                String failureMessage = sb3.toString();
                InstallErrorReason failureReason;
                // Status 1, the generic failure, falls to UNKNOWN through default, and 2 through 7
                // each map to the reason of the same name.
                switch (status) {
                    case 2:
                        failureReason = InstallErrorReason.BLOCKED;
                        break;
                    case 3:
                        failureReason = InstallErrorReason.ABORTED;
                        break;
                    case 4:
                        failureReason = InstallErrorReason.INVALID;
                        break;
                    case 5:
                        failureReason = InstallErrorReason.CONFLICT;
                        break;
                    case 6:
                        failureReason = InstallErrorReason.STORAGE;
                        break;
                    case 7:
                        failureReason = InstallErrorReason.INCOMPATIBLE;
                        break;
                    default:
                        failureReason = InstallErrorReason.UNKNOWN;
                        break;
                }
                InstallerType installerType = InstallerType.PACKAGE_INSTALLER;
                // The raw status message travels alongside the formatted one.
                InstallEvent.SessionFailed failure = new InstallEvent.SessionFailed(packageName, sessionId, failureMessage, statusMessage, failureReason);
                this.installRequestRepository.events.f(failure);
            }
        }
    }
}
