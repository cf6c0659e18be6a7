/*
 * Holds the about screen's state and starts tracing side work when created. Construction fills a
 * state flow from the device and version providers and reports an exception through ErrorReporter.
 * It also launches a delayed job that may enqueue disk-usage work. The screen reads state through
 * scope and reaches analytics through stateHolder.
 */
package app.about.presentation

import android.os.Build
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.device.info.DeviceInfoProvider
import ru.vk.store.util.viewmodel.BaseViewModel
import app.rustore.RuStoreInfoProvider
import app.tracing.ErrorReporter
import app.tracing.config.TracerFlags
import app.tracing.context.TracerContext
import app.tracing.log.TracerLogger
import device.info.DeviceId
import device.info.DeviceManufacturer
import device.info.DeviceModel
import errors.LogSender
import errors.ReportedException
import analytics2.TracerDiskUsage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.ok.tracer.disk.usage.DiskUsageWorker
import help.HelpAnalyticsState
import kotlin.time.Duration.Companion.seconds

internal class AboutAppViewModel(
    deviceInfoProvider: DeviceInfoProvider,
    private val rustoreInfoProvider: RuStoreInfoProvider,
    val stateHolder: HelpAnalyticsState,
    logSender: LogSender,
    tracerDiskUsage: TracerDiskUsage
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(
        AboutAppState(
            ruStoreVersionName = rustoreInfoProvider.getRuStoreVersionName(),
            osVersion = DeviceInfoProvider.getAndroidVersion(),
            deviceManufacturer = DeviceManufacturer(deviceInfoProvider.getManufacturer()),
            deviceModel = DeviceModel(Build.MODEL),
            deviceId = DeviceId(deviceInfoProvider.getDeviceId())
        )
    )

    /**
     * Read-only view of stateFlow: the screen collects it, and only this class can assign the
     * value.
     */
    val scope = stateFlow.asStateFlow()

    init {
        stateFlow.value = AboutAppState(
            ruStoreVersionName = rustoreInfoProvider.getRuStoreVersionName(),
            osVersion = DeviceInfoProvider.getAndroidVersion(),
            deviceManufacturer = DeviceManufacturer(deviceInfoProvider.getManufacturer()),
            deviceModel = DeviceModel(Build.MODEL),
            deviceId = DeviceId(deviceInfoProvider.getDeviceId())
        )

        // Runs on every construction, so each new instance of the view model reports once.
        ErrorReporter.report(ReportedException("Custom exception to trigger log uploading by user feedback"))

        // Bound to viewModelScope, so clearing the view model within two seconds cancels the job
        // before anything is enqueued. Otherwise a one-time DiskUsageWorker request is enqueued
        // only when TracerFlags.disabled is false.
        viewModelScope.launch {
            delay(2.seconds)
            if (TracerFlags.disabled) {
                TracerLogger
            } else {
                WorkManager.getInstance(TracerContext.context)
                    .enqueue(OneTimeWorkRequest.Builder(DiskUsageWorker::class.java).build())
            }
        }
    }
}
