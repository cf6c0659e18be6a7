package app.factories

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.deeplink.DeeplinkUriFactory
import app.ui.factory.AppComponent
import app.util.createLazy

/**
 * The TV home screen's preview channel feature, as the factories of this package read it: its
 * context, the deeplink factory its programs' posters use, and its "channel_tv_preferences" store.
 */
class ProcessUserReactionUseCase(
    @JvmField val context: Context,
    @JvmField val contextProvider: wu.Producer<DeeplinkUriFactory>,
) : AppComponent {
    @Suppress("UNCHECKED_CAST")
    @JvmField val lazyDataStore = createLazy { ServiceFactory(this, 0).a() as DataStore<Preferences> }
}
