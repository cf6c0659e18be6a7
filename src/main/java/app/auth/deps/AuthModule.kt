/*
 * Takes eleven constructor arguments and keeps only dispatchers as a property; the class has no
 * body, so the other ten are accepted and not stored.
 */
package app.auth.deps

import android.content.Context
import app.auth.data.AuthRepository
import app.coroutines.CoroutineDispatchers
import app.device.info.DeviceInfoProvider
import app.download.DownloadedFilesManager
import app.download.usecase.FinalizeDownloadingUseCase
import app.download.usecase.ProcessSaveDownloadedApkUseCase
import app.format.DateFormatter
import app.settings.SettingsRepository
import c3.f0_2
import c3.w_2

/**
 * No parameter has a default value, so every caller must supply all eleven, in this order or by
 * name.
 */
class AuthModule(
    context: Context,
    deviceInfoProvider: DeviceInfoProvider,
    val dispatchers: CoroutineDispatchers,
    settingsRepository: SettingsRepository,
    nodeHandle: w_2,
    authRepository: AuthRepository,
    dateFormatter: DateFormatter,
    nodeState: f0_2,
    downloadedFilesManager: DownloadedFilesManager,
    saveDownloadedApkUseCase: ProcessSaveDownloadedApkUseCase,
    finalizeDownloadingUseCase: FinalizeDownloadingUseCase,
)
