/*
 * Adds accessors for the statused-app flow use case and its factory to the UI component interface.
 */
package app.component

import storeapp.status.usecase.GetStatusedAppFlowUseCaseImpl
import storeapp.status.usecase.StatusedAppFlowFactory

internal interface AppComponent : app.ui.factory.AppComponent {
    fun getRouter(): GetStatusedAppFlowUseCaseImpl

    fun getStore(): StatusedAppFlowFactory
}
