/*
 * Reports a rustoreNotification.swipe analytics event when a notification is dismissed. The
 * broadcast intent carries the title, the type and the extra analytics params. The reporter and
 * the device info come from the NotificationComponent that the application supplies.
 */
package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.notification.di.NotificationComponent
import featureprovider.ScopedFeatureProvider

internal class NotificationDeleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val action = intent.getStringExtra("rustore_notification")

        // Any other action is ignored, and so is a missing extra.
        if (action != "delete_notification") return

        val title = intent.getStringExtra("notification_title").orEmpty()
        val notificationType = intent.getStringExtra("notification_analytic_type").orEmpty()
        // Each bundle key maps to its string value, or to an empty string when that value is
        // absent or not a string. A missing bundle gives an empty map.
        val extraAnalyticsParams = intent
            .getBundleExtra("notification_extra_analytics_params")
            ?.let { bundle ->
                bundle.keySet().associateWith { key -> bundle.getString(key).orEmpty() }
            }
            .orEmpty()

        // The lookup goes through the application context, not the receiver's context, so the
        // application class must implement ScopedFeatureProvider.
        val featureProvider = context.applicationContext as? ScopedFeatureProvider
            ?: throw IllegalStateException("Application must implement ScopedFeatureProvider")
        val component = featureProvider.getFeature(NotificationComponent::class.java)
        val notificationAnalytics = component.notificationAnalytics
        val deviceInfoProvider = component.deviceInfoProvider
        val manufacturer = deviceInfoProvider.getManufacturer()
        val model = deviceInfoProvider.model
        deviceInfoProvider.getAndroidVersion()
        // The extras are joined with +, so a repeated key such as os_version takes the extra's
        // value.
        notificationAnalytics.analyticsSender.reportEvent(
            "rustoreNotification.swipe",
            mapOf(
                "notification_text" to title,
                "notification_type" to notificationType,
                "manufacturer" to manufacturer,
                "model" to model,
                "os_version" to Build.VERSION.RELEASE,
            ) + extraAnalyticsParams
        )
    }
}
