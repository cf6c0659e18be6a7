/*
 * Hands a downloaded APK to the system install screen and turns the outcome into install events.
 * onCreate reads the APK path and target package from the intent extras, wraps the file in a
 * FileProvider content URI, and starts an ACTION_VIEW activity for a result. onActivityResult maps
 * the result code to an Installed or Failed event on installRequestRepository.events, then closes
 * the activity. packageName carries the target package between the two calls.
 */
package ru.vk.store.feature.storeapp.install.impl.presentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import installerror.InstallErrorReason;

import installevent.InstallEvent;
import installevent.InstallerType;

import installrequest.InstallRequestRepository;

import installui.BaseInstallerActivity;

import java.io.File;

import t0.c_2;

import w60.a_2;

public final class CompatibleInstallerActivity extends BaseInstallerActivity {
    /**
     * Stays empty until onCreate reads the extra, and the catch block reports nothing while it is
     * empty.
     */
    public String packageName = "";
    /**
     * Not assigned in this class, and it must be non-null before any event is sent.
     */
    public InstallRequestRepository installRequestRepository;

    /**
     * Only request code 220 is reported, but the activity finishes for any code. RESULT_OK (-1)
     * sends Installed. RESULT_CANCELED (0) sends Failed with ABORTED. Any other code, for example
     * 1, sends Failed with UNKNOWN and logs the code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 220 is the request code of the installer started in onCreate
        if (requestCode == 220) {
            if (resultCode == -1) {
                InstallEvent.Installed event = new InstallEvent.Installed(this.packageName);
                this.installRequestRepository.events.f(event);
                a_2.a_3 logger = a_2.a;
                logger.q("NewInstallFlow");
                int ignored = c_2.a;
                logger.a("Compatible installer return Activity.RESULT_OK");
            } else if (resultCode == 0) {
                int ignored = c_2.a;
                InstallErrorReason reason = InstallErrorReason.ABORTED;
                InstallEvent.Failed event = new InstallEvent.Failed(this.packageName, "Compatible installer user canceled install", reason, InstallerType.COMPATIBLE);
                this.installRequestRepository.events.f(event);
                a_2.a_3 logger = a_2.a;
                logger.q("NewInstallFlow");
                logger.a("Compatible installer return Activity.RESULT_CANCELED");
            } else {
                int ignored = c_2.a;
                InstallErrorReason reason = InstallErrorReason.UNKNOWN;
                InstallEvent.Failed event = new InstallEvent.Failed(this.packageName, "Compatible installer return error", reason, InstallerType.COMPATIBLE);
                this.installRequestRepository.events.f(event);
                a_2.a_3 logger = a_2.a;
                logger.q("NewInstallFlow");
                logger.a("Compatible installer return error with result = " + resultCode);
            }
        }
        finish();
    }

    /**
     * Any throwable from reading extras, building the URI or starting the activity is caught, so
     * the activity finishes instead of staying open with no installer.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            String appPackageName = getApplication().getApplicationInfo().packageName;
            int ignored = c_2.a;
            // The authority is the host package name plus .fileprovider, so com.example.app gives
            // com.example.app.fileprovider.
            String authority = appPackageName + ".fileprovider";
            Bundle extras = getIntent().getExtras();
            String apkPath = extras != null ? extras.getString("apkPath") : null;
            // A missing apkPath throws before packageName is set, so the catch finishes without
            // sending any event.
            if (apkPath == null) {
                throw new IllegalStateException("Apk path must be not null!".toString());
            }
            Bundle packageExtras = getIntent().getExtras();
            String targetPackageName = packageExtras != null ? packageExtras.getString("packageName") : null;
            // A missing packageName likewise ends with no event, because the field is still empty.
            if (targetPackageName == null) {
                throw new IllegalStateException("packageName must be not null!".toString());
            }
            // From here on, any failure is reported under this package name.
            this.packageName = targetPackageName;
            File file = new File(apkPath);
            Uri apkUri = FileProvider.b(this, authority).b(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 1 is FLAG_GRANT_READ_URI_PERMISSION, which
            // lets the started activity read the content URI.
            intent.addFlags(67108864);
            intent.addFlags(1);
            startActivityForResult(intent, 220);
        } catch (Throwable e) {
            if (this.packageName.length() > 0) {
                String message = e.getMessage();
                // A generic text is used when the throwable carries no message.
                String errorMessage = message == null ? "Unexpected error on create compatible installer activity" : message;
                InstallEvent.Failed event = new InstallEvent.Failed(this.packageName, errorMessage, InstallErrorReason.UNKNOWN, InstallerType.COMPATIBLE);
                this.installRequestRepository.events.f(event);
            }
            finish();
        }
    }
}
