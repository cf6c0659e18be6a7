/*
 * Hands an APK to the system package installer and reports the outcome for one package. onCreate
 * reads the apkPath and packageName extras, wraps the file in a FileProvider content URI and
 * starts a VIEW intent for result. onActivityResult turns the installer's result code into an
 * InstallResult posted to repository.events, then closes the activity.
 */
package ru.vk.store.lib.installer.compatible;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import base.BaseActivity;
import logging.AppLog;
import model.InstallErrorType;
import model.InstallResult;
import repository.InstallerRepository;

import java.io.File;

public final class CompatibleInstallerActivity extends BaseActivity {

    /**
     * Stays empty until onCreate reads the extra; while it is empty, failures are not posted.
     */
    public String packageName = "";

    /**
     * Every posted outcome goes through this, so it must be assigned before onCreate or
     * onActivityResult runs.
     */
    public InstallerRepository repository;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 220 is the request code used when launching the system installer
        if (requestCode == 220) {
            AppLog.Logger logger = AppLog.logger;
            // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; a cancel maps to ABORTED, and
            // any other code maps to UNKNOWN, with the raw code only in the log.
            if (resultCode == -1) {
                this.repository.events.post(new InstallResult.Success(this.packageName));
                logger.tag("NewInstallFlow");
                logger.log("Compatible installer return Activity.RESULT_OK");
            } else if (resultCode == 0) {
                this.repository.events.post(new InstallResult.Error(this.packageName, InstallErrorType.ABORTED, "Compatible installer user canceled install"));
                logger.tag("NewInstallFlow");
                logger.log("Compatible installer return Activity.RESULT_CANCELED");
            } else {
                this.repository.events.post(new InstallResult.Error(this.packageName, InstallErrorType.UNKNOWN, "Compatible installer return error"));
                logger.tag("NewInstallFlow");
                logger.log("Compatible installer return error with result = " + resultCode);
            }
        }
        // Runs for any request code, so the activity ends after one installer round trip.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            String str = getApplication().getApplicationInfo().packageName;
            // For host package com.example this gives com.example.fileprovider, which must match
            // the provider the app declares.
            String authority = str + ".fileprovider";
            Bundle extras = getIntent().getExtras();
            // apkPath is checked first, so when it is missing the activity finishes without
            // posting anything.
            String string = extras == null ? null : extras.getString("apkPath");
            if (string == null) {
                throw new IllegalStateException("Apk path must be not null!".toString());
            }
            Bundle extras2 = getIntent().getExtras();
            String string2 = extras2 == null ? null : extras2.getString("packageName");
            if (string2 == null) {
                throw new IllegalStateException("packageName must be not null!".toString());
            }
            // Set before the URI is built, so a getUriForFile failure is still posted as an error.
            this.packageName = string2;
            Uri uri = FileProvider.getUriForFile(this, authority, new File(string));
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets
            // the installer read the content URI.
            intent.addFlags(67108864);
            intent.addFlags(1);
            startActivityForResult(intent, 220);
        } catch (Throwable throwable) {
            // An error can only be reported once the package name is known
            if (this.packageName.length() > 0) {
                String message = throwable.getMessage();
                if (message == null) {
                    message = "Unexpected error on create compatible installer activity";
                }
                this.repository.events.post(new InstallResult.Error(this.packageName, InstallErrorType.UNKNOWN, message));
            }
            finish();
        }
    }
}
