/*
 * Drives the auto-update settings screen. It merges the auto-update status, the background-work
 * and notification permission flags, vendor detection and an openable vendor autostart screen into
 * one immutable state held in a MutableStateFlow. It sends one-shot commands to the UI through a
 * buffered channel. Each permissions emission and each permission-dialog result re-enters
 * processPermissionChain, a small state machine that asks first for background work and then for
 * notifications, either through a navigation dialog or through a UI event. Both the switch and the
 * chain write the enabled flag through setAutoUpdateEnabled.
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.presentation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.lifecycle.viewModelScope

import java.util.Locale

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

import ru.vk.store.feature.autostart.api.domain.AutostartIntent
import ru.vk.store.feature.autostart.impl.domain.AutostartBrandInfo
import ru.vk.store.feature.autostart.impl.domain.AutostartRepositoryImpl
import ru.vk.store.feature.autostart.impl.presentation.AutostartArgs
import ru.vk.store.feature.installedApp.update.ignore.api.domain.IgnoreRepository
import ru.vk.store.feature.installedApp.update.ignore.impl.data.IgnoreRepositoryImpl
import ru.vk.store.feature.installedapp.update.mobile.api.domain.AutoUpdateEnabledState
import ru.vk.store.feature.installedapp.update.mobile.api.presentation.AutoUpdateDestination
import ru.vk.store.feature.installedapp.update.mobile.impl.data.AutoUpdateDataSource
import ru.vk.store.feature.installedapp.update.mobile.impl.data.AutoUpdateSettingsHolder
import ru.vk.store.feature.installedapp.update.mobile.impl.domain.AutoUpdateStorage
import ru.vk.store.feature.installedapp.update.mobile.impl.presentation.navigation.AutoUpdateNavigator
import ru.vk.store.feature.installedapp.update.mobile.impl.presentation.permission.PermissionDialogArgs
import ru.vk.store.feature.installedapp.update.mobile.impl.presentation.permission.PermissionDialogResult
import ru.vk.store.feature.installedapp.update.mobile.impl.presentation.permission.PermissionType
import ru.vk.store.feature.installedapp.update.mobile.onboarding.api.domain.AutoUpdateOnboardingRepository
import ru.vk.store.feature.installedapp.update.mobile.onboarding.api.presentation.AutoUpdateOnboardingInitialState
import ru.vk.store.feature.permissions.impl.data.PermissionsRepository
import ru.vk.store.lib.analytics.api.AnalyticsParam
import ru.vk.store.lib.analytics.api.AnalyticsSender
import ru.vk.store.lib.deviceinfo.DeviceInfoProvider
import ru.vk.store.tv.R
import ru.vk.store.util.navigation.navigate
import ru.vk.store.util.result.ScreenResultStore
import ru.vk.store.util.viewmodel.BaseViewModel

/**
 * Several collaborators are public vals so other members can reach them. settingsHolder,
 * autostartArgs, screenResults and deviceInfoProvider are read only during init, and
 * ignoreRepository is re-exposed below through its interface type.
 */
class AutoUpdateViewModel(
    val autoUpdateStorage: AutoUpdateStorage,
    val autoUpdateDataSource: AutoUpdateDataSource,
    val autoUpdateOnboardingRepository: AutoUpdateOnboardingRepository,
    val permissionsRepository: PermissionsRepository,
    settingsHolder: androidx.compose.ui.graphics.vector.h,
    ignoreRepository: IgnoreRepositoryImpl,
    autostartArgs: AutostartArgs,
    screenResults: ScreenResultStore,
    deviceInfoProvider: DeviceInfoProvider,
    val navigator: AutoUpdateNavigator,
    val analyticsSender: AnalyticsSender,
) : BaseViewModel() {
    val ignoreRepository: IgnoreRepository = ignoreRepository
    /**
     * Records which step of the permission chain is waiting for an answer. It lives outside the
     * StateFlow, so the UI never observes it, and it returns to DEFAULT when a step finishes or is
     * refused.
     */
    var permissionChainState: PermissionChainsState = PermissionChainsState.DEFAULT
    /**
     * Every writer replaces the value with a copy, so fields set by one collector are kept when
     * another collector updates its own field.
     */
    val state = MutableStateFlow(AutoUpdateState())
    /**
     * BUFFERED capacity lets send return without waiting for the UI to collect, as long as the
     * buffer is not full.
     */
    val events = Channel<AutoUpdateEvent>(Channel.BUFFERED)

    init {
        androidx.work.impl.a_2.s(events)
        // MIUI-based devices need a vendor-specific dialog for background work
        val isMiuiDevice = when (deviceInfoProvider.getManufacturer().lowercase(Locale.ROOT)) {
            "xiaomi", "poco", "redmi" -> true
            else -> false
        }
        // The vendor flag is written before the flows below are set up, so later chain steps can
        // pick the matching dialog texts.
        state.value = state.value.copy(isMiuiDevice = isMiuiDevice)
        androidx.work.impl.a_2.r(
            autoUpdateDataSource.autoUpdateStatus.onEach { status ->
                state.value = state.value.copy(autoUpdateStatus = status)
            },
            viewModelScope,
        )
        // The holder is cast to the concrete settings type to reach permissionsState. A holder of
        // any other type makes the cast throw ClassCastException while the view model is being
        // built.
        val autoUpdateSettingsHolder = settingsHolder.a as AutoUpdateSettingsHolder
        // For each emission, both flags are copied into state in this order, and only then does
        // the chain run, so it reads the values from that same emission.
        androidx.work.impl.a_2.r(
            androidx.work.impl.a_2.h(autoUpdateSettingsHolder.permissionsState)
                .onEach { permissions ->
                    state.value = state.value.copy(isWorkInBackgroundAllowed = permissions.isWorkInBackgroundAllowed)
                }
                .onEach { permissions ->
                    state.value = state.value.copy(isNotificationsAllowed = permissions.isNotificationsAllowed)
                }
                .onEach { processPermissionChain() },
            viewModelScope,
        )
        // Runs in its own coroutine so construction does not wait for the refresh.
        viewModelScope.launch { permissionsRepository.refresh() }
        // The onboarding choice is mapped to its Boolean and passed to toggleAutoUpdate. It
        // therefore takes the same analytics-and-storage path as the on-screen switch.
        androidx.work.impl.a_2.r(
            screenResults.observe(AutoUpdateOnboardingInitialState::class)
                .map { it.isAutoUpdateEnabled }
                .onEach(::toggleAutoUpdate),
            viewModelScope,
        )
        // The dialog result only triggers the chain. Its content is ignored, and the chain
        // re-reads the permission flags from state.
        androidx.work.impl.a_2.r(
            screenResults.observe(PermissionDialogResult::class).onEach { processPermissionChain() },
            viewModelScope,
        )
        // The autostart intent is later copied onto this snapshot, not onto state.value as it is
        // at that moment.
        val currentState = state.value
        val manufacturer = autostartArgs.deviceInfoProvider.getManufacturer()
        val autostartRepository = autostartArgs.autostartRepository as AutostartRepositoryImpl
        val brand = manufacturer.lowercase(Locale.ROOT)
        // Takes the first enum entry whose manufacturers list contains the lowercased brand. If no
        // entry matches, the intent stays null.
        val brandInfo = AutostartBrandInfo.values().firstOrNull { it.manufacturers.contains(brand) }
        // First vendor autostart screen that can actually be opened on this device
        val autostartIntent = if (brandInfo != null) {
            val contextHolder = autostartRepository.contextHolder
            val contextProvider = contextHolder.a as com.google.android.gms.common.internal.service.b
            // Each (packageName, className) pair becomes an explicit component intent. Only
            // intents that resolve to at least one activity with MATCH_DEFAULT_ONLY are kept, and
            // the first one in declared order wins. For example, if the first component is absent
            // but the second resolves, the second is used.
            brandInfo.components
                .map { (packageName, className) ->
                    Intent().apply { component = ComponentName(packageName, className) }
                }
                .filter { intent ->
                    (contextProvider.a as Context).packageManager
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        .isNotEmpty()
                }
                .map { intent -> AutostartIntent(brandInfo.manufacturers, intent) }
                .firstOrNull()
        } else {
            null
        }
        state.value = currentState.copy(autostartIntent = autostartIntent)
        viewModelScope.launch { autoUpdateOnboardingRepository.markShown() }
    }

    /**
     * Launches a coroutine because setAutoUpdateEnabled suspends.
     */
    fun toggleAutoUpdate(enabled: Boolean) {
        viewModelScope.launch { setAutoUpdateEnabled(enabled) }
    }

    // Asks for the background work permission first, then for notifications
    private suspend fun processPermissionChain() {
        // Every chain step first syncs the enabled flag with the background permission. Only true
        // enables auto-update; null or false disables it.
        setAutoUpdateEnabled(state.value.isWorkInBackgroundAllowed == true)
        // Example with both flags false: DEFAULT starts the background request. The next emission,
        // with background true, starts the notifications request. The emission after that returns
        // the chain to DEFAULT.
        when (permissionChainState) {
            PermissionChainsState.DEFAULT -> {
                if (state.value.isWorkInBackgroundAllowed != true) {
                    permissionChainState = PermissionChainsState.REQUESTING_WORK_IN_BACKGROUND_PERMISSION
                    if (state.value.isMiuiDevice) {
                        showPermissionDialog(PermissionType.WORK_IN_BACKGROUND)
                    } else {
                        // The send is launched separately so this suspend function does not wait
                        // on the channel.
                        state.value = state.value.copy(isWorkInBackgroundRequested = true)
                        analyticsSender.send(WorkInBackgroundRequestedEvent)
                        viewModelScope.launch { events.send(OpenWorkInBackgroundSettings) }
                    }
                } else if (state.value.isNotificationsAllowed != true) {
                    permissionChainState = PermissionChainsState.REQUESTING_NOTIFICATIONS_PERMISSION
                    // From DEFAULT, devices below API 33 get the in-app dialog first. API 33 and
                    // above go straight to the request event.
                    requestNotificationsPermission(Build.VERSION.SDK_INT < 33)
                }
            }
            PermissionChainsState.REQUESTING_WORK_IN_BACKGROUND_PERMISSION -> {
                if (state.value.isWorkInBackgroundAllowed != true) {
                    permissionChainState = PermissionChainsState.DEFAULT
                } else if (state.value.isNotificationsAllowed != true) {
                    permissionChainState = PermissionChainsState.REQUESTING_NOTIFICATIONS_PERMISSION
                    // The dialog is skipped here on every API level, so
                    // requestNotificationsPermission takes its event branch.
                    requestNotificationsPermission(false)
                }
            }
            PermissionChainsState.REQUESTING_NOTIFICATIONS_PERMISSION -> {
                permissionChainState = PermissionChainsState.DEFAULT
            }
        }
    }

    /**
     * With showDialog true, it navigates to the notification dialog. With false, it marks the
     * request in state, logs analytics and sends the event that matches the API level.
     */
    fun requestNotificationsPermission(showDialog: Boolean) {
        if (showDialog) {
            showPermissionDialog(PermissionType.NOTIFICATION)
        } else {
            state.value = state.value.copy(isNotificationsPermissionRequested = true)
            analyticsSender.send(NotificationsRequestedEvent)
            viewModelScope.launch {
                // The runtime notification permission exists only since API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    events.send(RequestNotificationsPermission)
                } else {
                    events.send(OpenNotificationSettings)
                }
            }
        }
    }

    suspend fun setAutoUpdateEnabled(enabled: Boolean) {
        // The status counts as on only when it is Enabled. Requesting true while the status is
        // anything else, or false while it is Enabled, sends the switch event. Storage is written
        // in every case.
        if ((state.value.autoUpdateStatus is AutoUpdateEnabledState.Enabled) != enabled) {
            analyticsSender.send(
                AutoUpdateAnalyticsEvent(
                    "userProfile.autoUpdate.switch",
                    listOf(
                        AnalyticsParam(enabled, "auto_update_allowance"),
                        AnalyticsParam(ActionType.MANUAL.name.lowercase(Locale.ROOT), "action_type"),
                    ),
                ),
            )
        }
        autoUpdateStorage.setEnabled(enabled)
    }

    fun showPermissionDialog(type: PermissionType) {
        // Title and subtitle follow the same rule: the notification type comes first, then the
        // vendor flag, and otherwise the generic background texts.
        val title = if (type == PermissionType.NOTIFICATION) {
            R.string.autoupdate_banner_notification_title
        } else if (state.value.isMiuiDevice) {
            R.string.autoupdate_banner_background_miui_title
        } else {
            R.string.autoupdate_banner_background_title
        }
        val subtitle = if (type == PermissionType.NOTIFICATION) {
            R.string.autoupdate_banner_notification_subtitle
        } else if (state.value.isMiuiDevice) {
            R.string.autoupdate_banner_background_miui_subtitle
        } else {
            R.string.autoupdate_banner_background_subtitle
        }
        val args = PermissionDialogArgs(title, subtitle, type)
        // The args are JSON-encoded and then URI-encoded, so slashes or spaces in the JSON cannot
        // break the route after its trailing slash.
        val route = "${AutoUpdateDestination.PermissionsDialog.route}/" +
            Uri.encode(Json.encodeToString(PermissionDialogArgs.serializer(), args))
        navigator.navController.navigate(route)
    }
}
