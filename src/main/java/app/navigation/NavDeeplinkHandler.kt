/*
 * Contract for handling a deeplink URI from a source and for dispatching with a scope holder.
 */
package app.navigation

import android.net.Uri
import viewmodel.CoroutineScopeHolder

internal interface NavDeeplinkHandler {
    fun handleUri(uri: Uri, source: DeeplinkSource): Boolean

    fun dispatch(scopeHolder: CoroutineScopeHolder)
}
