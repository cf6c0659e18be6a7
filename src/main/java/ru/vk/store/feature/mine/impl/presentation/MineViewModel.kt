/*
 * Builds the mine screen state. On creation it shares its coroutine scope and starts an
 * advertisement load. It also derives an authorized flag and a new-installations flag from the
 * auth state and the stored viewed apps. Separately, it merges the app lists of the installation
 * and updates delegates and forwards them to analytics. Every collector runs in viewModelScope,
 * and state changes only by copying the current MineState.
 */
package ru.vk.store.feature.mine.impl.presentation

import advertisement.AdvertisementDelegate

import analytics.AnalyticsSender
import analytics.AnalyticsStateManager

import androidx.lifecycle.viewModelScope

import auth.AuthStateRepository

import base.BaseViewModel

import di.Holder

import event.EventFlow

import installs.InstallationRepository

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mine.MineNavigator

import mineui.MineState

import routing.FeatureRouter

import ru.vk.store.feature.mine.impl.presentation.installation.InstallationDelegate
import ru.vk.store.lib.featuretoggle.FlipperRepository

import scope.ScopeHolder

import updates.UpdatesDelegate

class MineViewModel(
    val analyticsSender: AnalyticsSender,
    featureRouter: FeatureRouter,
    val flipperRepository: FlipperRepository,
    delegate: InstallationDelegate,
    updatesDelegate: UpdatesDelegate,
    scopeHolder: ScopeHolder,
    val analyticsStateManager: AnalyticsStateManager,
    val navigator: MineNavigator,
    val advertisementDelegate: AdvertisementDelegate,
    authStateRepository: AuthStateRepository,
    holder: Holder<InstallationRepository>,
) : BaseViewModel() {
    /**
     * Starts from default MineState values until the first combined auth and installation emission
     * arrives.
     */
    val state = MutableStateFlow(MineState())

    init {
        EventFlow<Any>()
        // The scope is handed over before any launch below, so work tied to scopeHolder shares
        // this ViewModel's lifetime.
        scopeHolder.scope = viewModelScope

        viewModelScope.launch {
            advertisementDelegate.load()
        }

        // The repository is read from the holder once, and each DataStore emission is mapped from
        // its DTO to viewed apps.
        val installationRepository = holder.value
        val viewedAppsStorage = installationRepository.viewedAppsStorage
        val viewedApps = viewedAppsStorage.dataStore.data
            .map { dto -> viewedAppsStorage.toViewedApps(dto) }
        // distinctUntilChanged drops repeated equal flags, so an unchanged result does not trigger
        // a new state update.
        val hasNewInstallations = viewedApps
            .map { apps -> installationRepository.hasNotViewed(apps) }
            .distinctUntilChanged()

        // combine waits until both flows have emitted once; after that, each emission from either
        // one copies the latest pair into state and keeps the other fields.
        combine(authStateRepository.authState, hasNewInstallations) { authState, hasNew ->
            state.update { current ->
                current.copy(isAuthorized = authState.isAuthorized, hasNewInstallations = hasNew)
            }
        }.launchIn(scope = viewModelScope)

        // Places installation apps before updated apps, so 2 and 3 items give a list of 5 with
        // duplicates kept, and passes an immutable copy on each emission.
        combine(
            flow = delegate.appsFlow,
            flow2 = updatesDelegate.appsFlow,
            transform = { apps, updatedApps ->
                apps + updatedApps
            },
        ).onEach { apps ->
            analyticsStateManager.setApps(apps = apps.toImmutableList())
        }.launchIn(scope = viewModelScope)
    }
}
