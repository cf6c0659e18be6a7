/*
 * Gathers the app version, SDK level, device model, installer package and device ID into one
 * about-screen snapshot and exposes it as a read-only state flow. On construction, the field
 * initializer builds the snapshot first. The init block then queries the providers again and
 * reports a custom exception to the crash reporter.
 */
package ru.vk.store.feature.about.tv.impl.presentation

import androidx.compose.ui.input.key.e
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.ok.tracer.crash.report.TracerCrashReport
import ru.vk.store.feature.rustore.info.api.domain.RustoreInfoProvider
import ru.vk.store.lib.deviceinfo.DeviceInfoProvider
import ru.vk.store.lib.logging.impl.CustomLogException
import ru.vk.store.util.viewmodel.BaseViewModel

internal class AboutAppViewModel(
    deviceInfoProvider: DeviceInfoProvider,
    private val rustoreInfoProvider: RustoreInfoProvider,
    keyInputHandler: e,
) : BaseViewModel() {

    /**
     * The property initializer runs before init, so the flow never holds an empty or partial
     * state.
     */
    private val _state = MutableStateFlow(
        value = AboutAppState(
            rustoreVersion = rustoreInfoProvider.getVersionName(),
            sdkVersion = DeviceInfoProvider.getSdkVersion(),
            modelName = deviceInfoProvider.getModelName(),
            installerPackageName = deviceInfoProvider.getInstallerPackageName(),
            deviceId = deviceInfoProvider.getDeviceId(),
        )
    )
    val state = _state.asStateFlow()

    init {
        // This builds a second snapshot from new provider calls and replaces the initial value.
        _state.value = AboutAppState(
            rustoreVersion = rustoreInfoProvider.getVersionName(),
            sdkVersion = DeviceInfoProvider.getSdkVersion(),
            modelName = deviceInfoProvider.getModelName(),
            installerPackageName = deviceInfoProvider.getInstallerPackageName(),
            deviceId = deviceInfoProvider.getDeviceId(),
        )
        // This runs once per view model instance and reports a fixed-message exception even though
        // nothing failed.
        TracerCrashReport.report(
            throwable = CustomLogException("Custom exception to trigger log uploading by user feedback")
        )
    }
}
