/*
 * Assembles the Quaralio image pipeline from app services. Each part sits in a createLazy holder,
 * and a holder's block reads the value of the holders it depends on. So building urlFormatter
 * builds the request signer, the density repository and the config resolver. imageLoader then
 * bundles the formatter, the resolver, the tracker's benchmark manager and the dispatchers into
 * QuaralioComponents.
 */
package quaralio

import android.content.Context
import app.auth2.SecretStore
import dispatchers.CoroutineDispatchers
import app.auth.factories.RemoteConfigHolder
import ru.vk.store.lib.quaralio.AdImageFormatResolver
import ru.vk.store.lib.quaralio.domain.QuaralioRemoteConfig
import secret.SecretProvider
import app.tracking.TrackerProvider
import app.util.AppRouterDependencies
import app.util.ImageViewUtils
import app.util.SerializationUtils

/**
 * Модуль Quaralio для преобразования и оптимизации изображений.
 *
 * @param context контекст приложения
 * @param authSecrets секреты авторизации
 * @param tracker провайдер трекинга
 * @param dispatchers диспетчеры корутин
 * @param remoteConfig конфигурация из удаленного источника
 */
class QuaralioModule(
    val context: Context,
    authSecrets: SecretStore,
    val tracker: TrackerProvider,
    val dispatchers: CoroutineDispatchers,
    val remoteConfig: RemoteConfigHolder,
) {

    /**
     * The secret is read once, at construction, and a null becomes orEmpty; the SecretProvider
     * then returns that captured string on every call.
     */
    private val secretProvider: SecretProvider = authSecrets.lazyValue.value.let { secret -> SecretProvider { secret.orEmpty() } }

    val urlProvider = ImageViewUtils()

    val requestSigner = SerializationUtils.createLazy {
        RequestSigner(
            secretProvider = secretProvider,
        )
    }

    val presetDensityRepository = SerializationUtils.createLazy {
        PresetDensityRepository(
            context = context,
            densityProvider = AppRouterDependencies(),
        )
    }

    /**
     * The resolver is built from remoteConfig.toggles as they stand when this block runs.
     */
    val configProvider = SerializationUtils.createLazy {
        AdImageFormatResolver(QuaralioRemoteConfig(remoteConfig.toggles))
    }

    /**
     * Reading each value here makes those three holders build their objects first if they have not
     * yet.
     */
    val urlFormatter = SerializationUtils.createLazy {
        QuaralioUrlBuilder(
            urlProvider = urlProvider,
            requestSigner = requestSigner.value,
            presetDensityRepository = presetDensityRepository.value,
            quaralioConfigProvider = configProvider.value,
        )
    }

    val benchmarkManager = SerializationUtils.createLazy {
        tracker.benchmarkManager
    }

    /**
     * The analytics slot of QuaralioComponents receives the coroutine dispatchers.
     */
    val imageLoader = SerializationUtils.createLazy {
        QuaralioComponents(
            urlFormatter = urlFormatter.value,
            quaralioConfigProvider = configProvider.value,
            benchmarkManager = benchmarkManager.value,
            analytics = dispatchers,
        )
    }
}
