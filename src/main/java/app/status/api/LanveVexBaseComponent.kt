package app.status.api

import app.component.AppComponent
import storeapp.status.usecase.GetStatusedAppFlowUseCaseImpl
import storeapp.status.usecase.StatusedAppFlowFactory

/**
 * The status feature (which store apps are downloading, installed, to update...): its use case and
 * its factory. Components that know it as app.component.AppComponent read the same two under
 * getRouter()/getStore().
 */
internal interface LanveVexBaseComponent : AppComponent {
    fun getStoreAppRepository(): GetStatusedAppFlowUseCaseImpl

    fun getStatusProvider(): StatusedAppFlowFactory

    override fun getRouter(): GetStatusedAppFlowUseCaseImpl = getStoreAppRepository()

    override fun getStore(): StatusedAppFlowFactory = getStatusProvider()
}
