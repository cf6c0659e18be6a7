/*
 * On construction, sends an entranceNotification.view event with no parameters to analytics.
 */
package ru.vk.store.feature.onboarding.tv.impl.presentation

import androidx.compose.runtime.A0
import com.google.gson.internal.f
import ru.vk.store.feature.onboarding.tv.api.domain.OnboardingUseCase
import ru.vk.store.feature.onboarding.tv.impl.data.OnboardingRepository
import ru.vk.store.lib.analytics.api.AnalyticsProvider
import ru.vk.store.lib.browser.BrowserNavigator
import ru.vk.store.util.viewmodel.BaseViewModel

class OnboardingViewModel(
    repository: OnboardingRepository,
    private val browserNavigator: BrowserNavigator,
    private val visibilityState: A0,
    private val analytics: f,
) : BaseViewModel() {

    /**
     * Narrowed to the OnboardingUseCase type, so only that interface is reachable here.
     */
    private val repository: OnboardingUseCase = repository

    init {
        (analytics.a as AnalyticsProvider).trackEvent("entranceNotification.view", emptyMap())
    }

}
