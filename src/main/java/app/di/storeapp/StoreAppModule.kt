package app.di.storeapp

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import app.installer.api.InstallerApi
import app.mapping.ResultMapper
import app.util.SerializationUtils
import bririlin.BririLinInteractor
import errors.ErrorReporter
import kotlinx.serialization.json.Json
import recommendation.start.data.LocalAppsRepository
import recommendation.start.data.LocalAppsSerializer
import recommendation.start.data.RecommendationAppMapper
import recommendation.start.data.RemoteAppsRepository
import recommendation.start.data.ShowRulesMapper
import recommendation.start.data.ShowRulesRepository
import recommendation.start.data.StatusMapper
import recommendation.start.data.StatusRepository
import recommendation.start.data.StatusSerializer
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinLocalAppsDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig
import storeapp.status.domain.GetStatusedAppFlowUseCase

/**
 * The start recommendation feature (the first-run list of apps whose downloads wait to be
 * finished): its remote config, the status and local-apps stores, the remote and show-rule
 * repositories, built once each on first use.
 *
 * A corrupted store is reported to [tracer] and starts over from its default value.
 */
internal class StoreAppModule(
    @JvmField val application: Application,
    @JvmField val tracer: ErrorReporter,
    @JvmField val json: Json,
    @JvmField val lanveVexFeature: GetStatusedAppFlowUseCase,
    @JvmField val remoteConfigProvider: InstallerApi,
) {
    /** A data store in the named file, built on first use; a corrupted one is reported and starts over from [default]. */
    private fun <T> dataStore(serializer: Serializer<T>, fileName: String, default: () -> T): Lazy<DataStore<T>> =
        SerializationUtils.createLazy {
            DataStoreFactory.create(
                serializer = serializer,
                corruptionHandler = ReplaceFileCorruptionHandler {
                    tracer.report(it)
                    default()
                },
                produceFile = { application.dataStoreFile(fileName) },
            )
        }

    @JvmField
    val lazyNetwork: Lazy<StoreAppRecommendationStartTvRemoteConfig> =
        SerializationUtils.createLazy { StoreAppRecommendationStartTvRemoteConfig(remoteConfigProvider) }

    @JvmField
    val lazyAuth: Lazy<DataStore<BririLinStatusDto>> =
        dataStore(StatusSerializer, "start_recommendation_tv_status_data") { BririLinStatusDto() }

    @JvmField
    val lazyFactory: Lazy<StatusMapper> = SerializationUtils.createLazy { StatusMapper() }

    @JvmField
    val lazyStatus: Lazy<StatusRepository> =
        SerializationUtils.createLazy { StatusRepository(lazyAuth.value, lazyFactory.value) }

    @JvmField
    val lazyDeviceInfo: Lazy<DataStore<BririLinLocalAppsDto>> =
        dataStore(LocalAppsSerializer, "start_recommendation_tv_local_apps_data") { BririLinLocalAppsDto() }

    @JvmField
    val lazySearch: Lazy<LocalAppsRepository> =
        SerializationUtils.createLazy { LocalAppsRepository(lazyDeviceInfo.value, RecommendationAppMapper()) }

    @JvmField
    val lazyAccount: Lazy<RemoteAppsRepository> =
        SerializationUtils.createLazy { RemoteAppsRepository(lazyNetwork.value, json, RecommendationAppMapper()) }

    @JvmField
    val lazyRouter: Lazy<ShowRulesRepository> =
        SerializationUtils.createLazy { ShowRulesRepository(lazyNetwork.value, json, ShowRulesMapper()) }

    /** A new interactor per call, over the feature's shared repositories. */
    fun shouldShowBririLinUseCase(): ResultMapper<Boolean> =
        BririLinInteractor(
            lazyAccount.value,
            lazySearch.value,
            lazyRouter.value,
            lazyStatus.value,
            lanveVexFeature,
            lazyNetwork.value,
            tracer,
        )
}
