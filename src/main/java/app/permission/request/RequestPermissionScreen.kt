/*
 * Drives one permission request inside a composable, reporting analytics and calling
 * onPermissionHandle once the user's answer or a settings round trip ends. Notification requests
 * go through the runtime permission dialog on Android 13 and later, and through the app
 * notification settings screen below that. Background work goes to the battery optimization
 * prompt, and usage stats go to the usage access screen. A fragment result listener feeds dialog
 * outcomes back. A flag set before any settings launch stops the lifecycle-driven request block
 * from firing again when the user returns.
 */
package app.permission.request

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import fragmentresult.setPermissionResult
import app.update2.GsonComponent
import fragment.result.FragmentManagerHolder
import permissions.isPermissionGranted
import permissionrequester.showPermissionRequest
import ru.vk.store.feature.permission.impl.presentation.RequestPermissionType
import ru.vk.store.lib.permission.ui.domain.model.PermissionResult
import ru.vk.store.lib.permission.ui.domain.model.RequestStatus
import scopedfeature.manualViewModel
import util.findActivity

@Composable
internal fun RequestPermissionScreen(
    appContext: Context,
    permissionName: String,
    type: RequestPermissionType,
    onPermissionHandle: () -> Unit,
    viewModel: RequestPermissionViewModel = manualViewModel<GsonComponent, RequestPermissionViewModel> {
        // The default view model comes from the factory, which manualViewModel hands the
        // component.
        RequestPermissionViewModelFactory(featureProvider = it)
    }
) {
    val context = LocalContext.current
    // This is the lifecycle rather than a coroutine scope; it is used below to rerun the request
    // each time the screen returns to STARTED.
    val scope = LocalLifecycleOwner.current.lifecycle
    // Set once a settings or battery screen is opened; its result then ends the flow.
    val settingsOpened = remember { mutableStateOf(false) }
    // Any result, whatever its code, ends the flow; the permission state is not checked here.
    val settingsLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { onPermissionHandle() }
    )
    // Receives dialog outcomes through the fragment result listener. Granted and Denied end the
    // flow, while SystemDenied reports an event and opens the app's notification settings instead.
    val onPermissionListener: (String, PermissionResult) -> Unit = { _, result ->
        when (result) {
            PermissionResult.Granted -> onPermissionHandle()
            PermissionResult.Denied -> onPermissionHandle()
            PermissionResult.SystemDenied -> {
                with(viewModel.requestPermissionAnalytics) {
                    analyticsSender.reportEvent("ruStoreNotification.systemscreen.show", analyticsParams)
                }
                val intent = Intent().apply {
                    action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                }
                // The flag is set before launching, so the rerun of the STARTED block returns
                // early when the user comes back, and the settings result alone ends the flow.
                settingsOpened.value = true
                settingsLauncher.launch(intent)
            }
        }
    }
    // Fails at composition if the context does not lead to a FragmentActivity, because the dialog
    // checks below use its supportFragmentManager.
    val activity = LocalContext.current.findActivity() as? FragmentActivity ?: error("Can't find FragmentActivity")
    val fragmentHelper = remember { FragmentManagerHolder(activity) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the listener is removed and added again if the owner
    // changes, and removed when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        fragmentHelper.setupListener(activity, onPermissionListener)
        onDispose { fragmentHelper.removeListeners() }
    }
    // Like settingsLauncher, this ends the flow on any result from the battery screen or the app
    // details screen.
    val batteryLauncher: ActivityResultLauncher<Intent> = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onPermissionHandle()
    }
    // Runs once per entry into composition. Until it runs, analyticsParams stays the empty initial
    // map, and every report below reads the map at send time.
    LaunchedEffect(Unit) {
        with(viewModel.requestPermissionAnalytics) {
            analyticsParams = permissionStore.create(permissionName, false)
        }
    }
    // Keyed on type, so a new type cancels the running loop and starts another.
    LaunchedEffect(type) {
        // The block runs again on every return to STARTED, but not while a settings screen it
        // opened has yet to send its result.
        scope.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (settingsOpened.value) return@repeatOnLifecycle
            when (type) {
                RequestPermissionType.NOTIFICATION -> {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU);
                    // below that, the user can switch notifications on only in settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Despite the name, this is the FragmentActivity held by the helper.
                        val fragment = fragmentHelper.activity

                        // A permission dialog is already on screen
                        if (fragment.supportFragmentManager.findFragmentByTag("SETTINGS_DIALOG_TAG") != null ||
                            fragment.supportFragmentManager.findFragmentByTag("RATIONALE_DIALOG_TAG") != null ||
                            fragment.supportFragmentManager.findFragmentByTag("REQUEST_DIALOG_TAG") != null
                        ) {
                            return@repeatOnLifecycle
                        }

                        val result = isPermissionGranted(fragment, Manifest.permission.POST_NOTIFICATIONS)
                        when {
                            result -> {
                                // When the permission is already held, a Granted result is posted
                                // under the notification key instead of showing any dialog.
                                fragment.supportFragmentManager.setPermissionResult(
                                    "REQUEST_PERMISSION_NOTIFICATION_KEY",
                                    Manifest.permission.POST_NOTIFICATIONS,
                                    RequestStatus.Granted,
                                )
                            }

                            // The platform returns true here after an earlier denial that was not
                            // permanent, so this path asks with allowSecondChance set. A first
                            // request or a permanent denial falls to the else branch.
                            fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                                showPermissionRequest(fragment, Manifest.permission.POST_NOTIFICATIONS, allowSecondChance = true)
                            }

                            else -> {
                                showPermissionRequest(fragment, Manifest.permission.POST_NOTIFICATIONS, allowSecondChance = false)
                            }
                        }
                    } else {
                        // Makes the same report and settings launch as the SystemDenied branch of
                        // the listener, and sets the flag first for the same reason.
                        with(viewModel.requestPermissionAnalytics) {
                            analyticsSender.reportEvent("ruStoreNotification.systemscreen.show", analyticsParams)
                        }
                        val intent = Intent().apply {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        }
                        settingsOpened.value = true
                        settingsLauncher.launch(intent)
                    }
                }

                RequestPermissionType.WORK_IN_BACKGROUND -> {
                    with(viewModel.requestPermissionAnalytics) {
                        analyticsSender.reportEvent("backgroundWork.systemscreen.show", analyticsParams)
                    }
                    // The flag is set before either launch, so the rerun when the user returns
                    // does nothing and the batteryLauncher result ends the flow.
                    settingsOpened.value = true
                    // Falls back to the app details screen when the battery optimization request can't be launched
                    runCatching {
                        val intent = Intent().apply {
                            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                            // The package URI names this app, for both the battery request and the
                            // app details screen.
                            data = "package:${appContext.packageName}".toUri()
                        }
                        batteryLauncher.launch(intent)
                    }.onFailure {
                        // If this fallback launch also throws, the error is caught and dropped.
                        runCatching {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = "package:${appContext.packageName}".toUri()
                            }
                            batteryLauncher.launch(intent)
                        }
                    }
                }

                RequestPermissionType.USAGE_STATS -> {
                    with(viewModel.requestPermissionAnalytics) {
                        analyticsSender.reportEvent("globalActivity.toSettings", analyticsParams)
                    }
                    // NEW_TASK lets the router's Context start the activity even when that Context
                    // is not an activity.
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    viewModel.requestPermissionRouter.context.startActivity(intent)
                    // The flow ends right after launching, without waiting for a result, and
                    // settingsOpened is not set on this path.
                    onPermissionHandle()
                }
            }
        }
    }
}
