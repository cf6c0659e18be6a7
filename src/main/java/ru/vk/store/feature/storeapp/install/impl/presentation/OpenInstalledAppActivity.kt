/*
 * Dismisses the notification whose id the launching intent carries, starts the launcher activity
 * of the package named in the intent if the package manager resolves one, then finishes without
 * showing any screen.
 */
package ru.vk.store.feature.storeapp.install.impl.presentation

import android.app.Activity
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat

class OpenInstalledAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 means the launching intent carried no notification id
        intent.getIntExtra("open_installed_app_notification_id", -1)
            .takeIf { it != -1 }
            ?.let { NotificationManagerCompat.from(this).cancel(null, it) }

        intent.getStringExtra("open_installed_app_package_name")
            ?.let(packageManager::getLaunchIntentForPackage)
            ?.let { startActivity(it) }

        // Runs even when nothing was launched.
        finish()
    }
}
