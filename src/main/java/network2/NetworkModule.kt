/*
 * Gathers the session, device-header and error-tracing libraries and wires their interceptors into
 * a NetworkClientProvider. The device headers provider is created once when the module is built,
 * and the client provider is built inside a createLazy block from the fields stored here.
 */
package network2

import android.app.Application
import app.device.info.DeviceHeadersProvider
import app.device.info.DeviceModule
import app.tracking.TrackerProvider
import app.network.stats.StatsEventListener
import network.client.TracingHelper
import app.network.session.AuthorizedSessionHolder
import tracing.TracingInterceptor
import app.util.AppRouterDependencies
import app.util.SerializationUtils

/**
 * Модуль сетевого взаимодействия для HTTP-запросов.
 *
 * Обрабатывает сетевые запросы с аутентификацией,
 * заголовками устройства и отслеживанием ошибок.
 */
class NetworkModule(
    app: Application,
    appRouterDependencies: AppRouterDependencies,
    networkSessionAdaptiveLib: AuthorizedSessionHolder,
    deviceInfoLib: DeviceModule,
    networkErrorLib: TracingHelper,
    tracker: TrackerProvider,
) {
    /**
     * Created eagerly, once per module, and reused by the network client block below.
     */
    private val deviceInfo: DeviceHeadersProvider = deviceInfoLib.createHeadersProvider()
    internal val sessionAdaptiveLib: AuthorizedSessionHolder = networkSessionAdaptiveLib
    internal val errorLib: TracingHelper = networkErrorLib

    @JvmField
    internal val networkClient = SerializationUtils.createLazy {
        NetworkClientProvider(
            monitorRegistry = StatsEventListener(),
            sessionInterceptor = sessionAdaptiveLib.interceptor,
            deviceInfoInterceptor = deviceInfo.interceptor,
            errorInterceptor = errorLib.interceptor,
            tracingInterceptor = TracingInterceptor(),
        )
    }
}
