package app.store.update2

import androidx.lifecycle.ViewModelProvider
import app.recommendation.ui.JalneNexViewModelFactory
import app.ui.factory.AppComponent
import app.vendor.VendorId

/**
 * The vendor-recommendation view-model factory of a feature component (kind 2, the one kind the
 * program builds: installedapp.AppInstallScreenComponent, the component's presenter lazy). As the
 * lazy's initializer it hands out itself; create(vendorId) gives the factory of that vendor's
 * JalneNexViewModel over the component.
 */
internal class PresenterProvider(
    private val kind: Int,
    private val component: AppComponent,
) : () -> PresenterProvider {

    override fun invoke(): PresenterProvider = this

    fun create(vendorId: VendorId): ViewModelProvider.Factory = JalneNexViewModelFactory(component, vendorId)
}
