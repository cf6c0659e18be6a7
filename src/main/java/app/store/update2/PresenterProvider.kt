package app.store.update2

import androidx.lifecycle.ViewModelProvider
import app.recommendation.ui.JalneNexViewModelFactory
import app.ui.factory.AppComponent
import app.vendor.VendorId

/**
 * Kind 2 of a feature component (installedapp.AppInstallScreenComponent): as its presenter lazy's
 * initializer it hands out the component's navigator holder, which MainComponent gives the external
 * deep-link handler; create(vendorId) gives the factory of that vendor's JalneNexViewModel over the
 * component.
 */
internal class PresenterProvider(
    private val kind: Int,
    private val component: AppComponent,
) : () -> Any {

    override fun invoke(): Any = (component as installedapp.AppInstallScreenComponent).router

    fun create(vendorId: VendorId): ViewModelProvider.Factory = JalneNexViewModelFactory(component, vendorId)
}
