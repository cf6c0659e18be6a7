/*
 * Turns an incoming link into a permission request screen: onCreate matches the intent's data URI
 * against fixed https and custom-scheme prefixes to pick a RequestPermissionType. If no prefix
 * matches, it returns RESULT_OK and closes at once. Otherwise the Compose screen receives the
 * activity, the full link and the chosen type, and closes the activity through its finish
 * callback. Feature lookups go to manualFeatureProvider, which must be assigned before getFeature
 * is first called.
 */
package ru.vk.store.feature.permissions.impl.presentation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import st0.Feature
import st0.FeatureHolder
import um0.LocaleWrapper
import xl0.ManualFeatureProvider
import ye0.BaseActivity
import ye0.PermissionRequestScreen

/**
 * Класс Activity для запроса разрешений из вне.
 */
public class RequestPermissionActivity : BaseActivity(), FeatureHolder {

    /**
     * Менеджер фич, предоставляющий доступ к фичам.
     */
    internal lateinit var manualFeatureProvider: ManualFeatureProvider

    /**
     * Throws if manualFeatureProvider is still unassigned, since it is lateinit.
     */
    override fun <T : Feature> getFeature(clazz: Class<T>): T = manualFeatureProvider.getFeature(clazz)

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context with LocaleWrapper before the base class stores it; a null context is
        // passed on unchanged.
        super.attachBaseContext(newBase?.let(LocaleWrapper::wrap))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val deeplink = intent.data?.toString()
        val type =
            when {
                intent.data?.toString()?.startsWith("https://www.rustore.ru/workinbackground") == true ||
                    intent.data?.toString()?.startsWith("rustorepermission://workinbackground") == true -> RequestPermissionType.WORK_IN_BACKGROUND

                intent.data?.toString()?.startsWith("https://www.rustore.ru/notification") == true ||
                    intent.data?.toString()?.startsWith("rustorepermission://notification") == true -> RequestPermissionType.NOTIFICATION

                intent.data?.toString()?.startsWith("https://www.rustore.ru/usage-stats") == true ||
                    intent.data?.toString()?.startsWith("rustorepermission://usage-stats") == true -> RequestPermissionType.USAGE_STATS

                else -> null
            }

        // With no link or no match, no UI is shown and RESULT_OK is reported; the return keeps
        // setContent from running on a finishing activity.
        if (type == null || deeplink == null) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        setContent {
            PermissionRequestScreen(
                activity = this@RequestPermissionActivity,
                deeplink = deeplink,
                permissionType = type,
                onFinish = remember(this@RequestPermissionActivity) { { finish() } },
                onClickNavIcon = null
            )
        }
    }
}
