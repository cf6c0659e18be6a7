/*
 * Shows a permission request screen chosen by the deep link that launched this activity. The
 * activity's data URI is matched by prefix against the Uri constants to pick a
 * RequestPermissionType. If nothing matches, the activity finishes at once with RESULT_OK.
 * Otherwise it renders RequestPermissionScreen, which closes the activity through a finish
 * callback. Feature lookups from this activity are delegated to an injected locator.
 */
package ru.vk.store.feature.permission.impl.presentation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.factory.AppComponent
import featureprovider.ScopedFeatureProvider
import density.forceTabletDensity
import app.work.FeatureLocator
import app.permission.request.InjectableActivity
import app.permission.request.RequestPermissionScreen

class RequestPermissionActivity : InjectableActivity(), ScopedFeatureProvider {
    /**
     * Must be assigned before getFeature is first called, since reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var manualFeatureProvider: FeatureLocator

    override fun <T : AppComponent> getFeature(clazz: Class<T>): T = manualFeatureProvider.getFeature(clazz)

    /**
     * The new base context is passed through forceTabletDensity before reaching super; a null
     * context stays null because of the safe call.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.forceTabletDensity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the whole data URI string, not just its host part, and is later passed to the
        // screen as permissionName.
        val host = intent.data?.toString()
        // The permission type is chosen by the prefix of the deep link
        val link = intent.data?.toString()
        val type = when {
            link == null -> null
            link.startsWith(Uri.WORK_IN_BACKGROUND_HTTPS) || link.startsWith(Uri.WORK_IN_BACKGROUND_INTENT) ->
                RequestPermissionType.WORK_IN_BACKGROUND
            link.startsWith(Uri.NOTIFICATION_HTTPS) || link.startsWith(Uri.NOTIFICATION_INTENT) ->
                RequestPermissionType.NOTIFICATION
            link.startsWith(Uri.USAGE_STATS_HTTPS) || link.startsWith(Uri.USAGE_STATS_INTENT) ->
                RequestPermissionType.USAGE_STATS
            else -> null
        }
        // With no matching type, the activity ends without UI and still reports RESULT_OK; the
        // return keeps setContent from running.
        if (type == null || host == null) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        // The screen gets this activity, the full link string, the matched type and a lambda that
        // finishes the activity.
        setContent {
            RequestPermissionScreen(
                this@RequestPermissionActivity,
                permissionName = host,
                type = type,
                { finish() },
            )
        }
    }

    /**
     * Each permission kind has two accepted prefixes, an https link and a custom-scheme link, and
     * either one selects the same type.
     */
    private object Uri {
        const val WORK_IN_BACKGROUND_HTTPS = "https://www.rustore.ru/workinbackground"
        const val WORK_IN_BACKGROUND_INTENT = "rustorepermission://workinbackground"

        const val NOTIFICATION_HTTPS = "https://www.rustore.ru/notification"
        const val NOTIFICATION_INTENT = "rustorepermission://notification"

        const val USAGE_STATS_HTTPS = "https://www.rustore.ru/usage-stats"
        const val USAGE_STATS_INTENT = "rustorepermission://usage-stats"
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
