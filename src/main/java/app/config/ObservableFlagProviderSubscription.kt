package app.config

import android.content.Context
import logging.impl.AppContextHolder
import ru.vk.store.tv.R

/** What App starts the MyTracker SDK with: the app's context and the tracker's SDK key. */
class ObservableFlagProviderSubscription(context: Context) {

    val contextProvider = ContextProvider(AppContextHolder(context))

    val config = TrackerConfig(context.getString(R.string.tv_my_tracker_id))

    class ContextProvider(val holder: AppContextHolder)

    class TrackerConfig(val sdkKey: String)
}
