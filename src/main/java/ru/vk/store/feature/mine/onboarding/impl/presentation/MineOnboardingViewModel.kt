/*
 * On creation, sends the my.installDialog.show event to analytics. It then asks the repository to
 * mark onboarding viewed at the current system time. That write runs in viewModelScope, so it is
 * cancelled if the view model is cleared first.
 */
package ru.vk.store.feature.mine.onboarding.impl.presentation

import androidx.compose.material.C0
import androidx.datastore.preferences.core.a_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import ru.vk.store.feature.mine.onboarding.impl.data.MineOnboardingRepository
import ru.vk.store.lib.analytics.api.AnalyticsProvider
import ru.vk.store.util.viewmodel.BaseViewModel

internal class MineOnboardingViewModel(
    private val mineOnboardingRepository: MineOnboardingRepository,
    packageManager: C0,
    analytics: a_2,
) : BaseViewModel() {

    private val timeZone: Clock = Clock.System

    init {
        (analytics.a as AnalyticsProvider).trackEvent("my.installDialog.show", emptyMap())

        viewModelScope.launch { mineOnboardingRepository.markViewed(timeZone.now()) }
    }

}
