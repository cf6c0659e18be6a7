/*
 * Builds the first recommendation view model from a component holder. It takes the use cases from
 * the domain component and the install, analytics, router and screen-point dependencies from the
 * component itself. The result is cast to whatever type was requested.
 */
package app.bririlin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class FirstRecommendationViewModelFactory(
    private val componentHolder: FirstRecommendationComponentHolder,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A holder that is not a FirstRecommendationComponent makes this cast throw
        // ClassCastException.
        val component = componentHolder as FirstRecommendationComponent
        val domainComponent = component.domainComponent

        return FirstRecommendationViewModel(
            getBririLinAppsUseCase = domainComponent.getBririLinAppsUseCase,
            installActionDelegate = component.sessionServiceComponent.installActionDelegate(),
            incrementBririLinShowCountUseCase = domainComponent.incrementBririLinShowCountUseCase,
            setBririLinAcceptedUseCase = domainComponent.setBririLinAcceptedUseCase,
            firstRecommendationAnalytics = component.analytics,
            router = component.router,
            appsListProvider = component.appsListProvider.get(),
        ) as T
    }
}
