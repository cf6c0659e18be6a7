/*
 * Shows the repeating start-screen recommendations as a list of app cards. One coroutine loads the
 * recommendations into uiState. Another watches the card list and turns the skip button on or off.
 * Clearing the ViewModel marks the start flow as finished.
 */
package ru.vk.store.feature.storeapp.recommendation.start.repeating.impl.presentation

import androidx.compose.runtime.collection.a_2
import androidx.compose.runtime.collection.e
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.h
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.vk.store.feature.rustore.session.start.api.domain.RuStoreStartFlowStep
import ru.vk.store.feature.rustore.session.start.api.domain.RuStoreStartFlowStepRepository
import ru.vk.store.feature.storeapp.install.availability.impl.domain.InstallAvailabilityInteractor
import ru.vk.store.feature.storeapp.impl.data.StoreAppDataSource
import ru.vk.store.feature.storeapp.recommendation.start.repeating.api.domain.RepeatingRecommendationRepository
import ru.vk.store.feature.storeapp.recommendation.start.repeating.impl.data.RepeatingRecommendationStorage
import ru.vk.store.feature.storeapp.recommendation.start.repeating.impl.domain.RepeatingRecommendationFlowRepository
import ru.vk.store.feature.storeapp.recommendation.start.repeating.impl.domain.RepeatingRecommendationInteractor
import ru.vk.store.lib.featuretoggle.FeatureToggleRepository
import ru.vk.store.util.viewmodel.BaseViewModel

internal class RepeatingRecommendationViewModel(
    private val recommendationInteractor: RepeatingRecommendationInteractor,
    recommendationStorage: RepeatingRecommendationStorage,
    storeAppDataSource: StoreAppDataSource,
    private val content: RepeatingRecommendationContent,
    private val items: e,
    installAvailabilityInteractor: InstallAvailabilityInteractor,
    private val ruStoreStartFlowStepRepository: RuStoreStartFlowStepRepository,
    flipperRepository: FeatureToggleRepository,
    debugLogger: a_2,
    flowRepository: RepeatingRecommendationFlowRepository
) : BaseViewModel() {

    private val repository: RepeatingRecommendationRepository = recommendationStorage

    /**
     * Starts with no recommendations loaded. The first coroutine later fills in appCards.
     */
    val uiState = MutableStateFlow(RepeatingRecommendationViewModelUiState(null))

    init {
        // Creates a buffered channel; the result is not kept
        androidx.work.impl.a_2.s(h.a(-2, 6, null))

        viewModelScope.launch {
            // distinctUntilChanged lets only real list changes through. runningReduce passes the
            // first list on without calling the lambda, so the flag changes only on later
            // transitions. For example, going from [] to [a, b] sets it to true, while going from
            // [a, b] to [c] leaves it as it is.
            uiState
                .map { state ->
                    state.cardsUiState.appCards
                }
                .distinctUntilChanged()
                .runningReduce { old, new ->
                    if (old.isEmpty() && new.isNotEmpty() || old.isNotEmpty() && new.isEmpty()) {
                        // This update re-emits uiState into this same chain. appCards stays the
                        // same, so distinctUntilChanged drops the emission and no loop forms.
                        uiState.update {
                            it.copy(cardsUiState = it.cardsUiState.copy(shouldShowSkipButton = new.isNotEmpty()))
                        }
                    }
                    // Returns the new list as the accumulator, so the next comparison uses the
                    // latest list.
                    new
                }
                .collect()
        }

        viewModelScope.launch {
            // Suspends inside viewModelScope, so the load is cancelled if the ViewModel is cleared
            // first.
            val recommendations = repository.getRecommendations()
            uiState.update { state ->
                state.copy(cardsUiState = state.cardsUiState.copy(appCards = recommendations))
            }
        }
    }

    override fun onCleared() {
        // Runs on every clear, whether or not the recommendations were ever loaded.
        ruStoreStartFlowStepRepository.setStep(RuStoreStartFlowStep.Step.Finished)
        super.onCleared()
    }
}
