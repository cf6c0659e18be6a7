/*
 * Carries eight dependencies as read-only properties, with no behaviour of its own.
 * StoreAppScreenComponent receives it whole as its feature.
 */
package app.status

import app.analytics3.AnalyticsConfigHolder
import app.component.AppComponent
import app.contract.ComponentContract
import app.factory.StoreAppInstallComponent
import app.network.api.InstallComponent
import app.rustore.update2.UpdateDependencies
import app.network2.NetworkDependencies
import app.storeapp.StoreAppFeature

internal class LanveVexDeps(
    val feature: InstallComponent,
    val lanveVexFeature: AppComponent,
    val statusProvider: NetworkDependencies,
    val analytics: AnalyticsConfigHolder,
    val resources: StoreAppInstallComponent,
    val storeAppFeature: StoreAppFeature,
    val onboardingTvFeature: ComponentContract,
    val installer: UpdateDependencies
)
