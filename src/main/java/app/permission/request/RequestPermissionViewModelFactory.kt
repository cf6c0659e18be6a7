/*
 * Builds the permission view model from the app component, taking its router from the component's
 * configLoader and its analytics from cacheStore. The create method ignores modelClass and always
 * returns that view model cast to T.
 */
package app.permission.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.update2.GsonComponent
import app.ui.factory.AppComponent

internal class RequestPermissionViewModelFactory(
    private val featureProvider: AppComponent,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Smart-casts the component; throws ClassCastException if it does not implement
        // GsonComponent.
        featureProvider as GsonComponent
        return RequestPermissionViewModel(
            featureProvider.configLoader.value,
            featureProvider.cacheStore.value
        ) as T
    }
}
