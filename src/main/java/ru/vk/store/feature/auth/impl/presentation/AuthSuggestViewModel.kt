/*
 * Drives the auth suggestion screen. On creation it tracks a shown event and loads a suggestion
 * from the repository into state. It also watches the auth state and goes back through the router
 * once the user is authorized. Both collectors run in viewModelScope and stop when the ViewModel
 * is cleared.
 */
package ru.vk.store.feature.auth.impl.presentation

import analytics.AnalyticsSender

import auth.AuthRouter
import auth.AuthStateRepository

import authsuggest.AuthSuggestEvents
import authsuggest.AuthSuggestRepository
import authsuggest.AuthSuggestState

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import navigation.Router

class AuthSuggestViewModel(
    val repository: AuthSuggestRepository,
    router: AuthRouter,
    events: AuthStateRepository,
    analyticsSender: AnalyticsSender,
) : BaseViewModel() {
    val router: Router = router
    /**
     * Holds a null suggestion until the load started in init completes, so the screen must handle
     * the empty case.
     */
    val state = MutableStateFlow(AuthSuggestState(null))

    init {
        analyticsSender.track(event = AuthSuggestEvents.shown)

        viewModelScope.launch {
            val suggestion = repository.getSuggestion()
            state.update { AuthSuggestState(suggestion) }
        }

        events.authState
            .onEach { authState -> if (authState.isAuthorized) this.router.back() }
            .launchIn(scope = viewModelScope)
    }
}
