package work

import android.content.Context
import app.cache.provider.TimetableProvider
import app.timetable.ConditionalUpdateStore
import app.timetable.PrefsTimetableStore
import app.timetable.TextUtils2
import app.timetable.TimetableStore
import app.util.encodeAccount
import logging.Logger2
import storage.file.UpdateChecker

/**
 * When the config was last updated, kept in preferences (one file, and one more per account);
 * data that [updateChecker] finds invalid counts as expired whatever the time.
 */
class ConnectivityUpdater(
    context: Context,
    private val logger: Logger2,
    private val network: TextUtils2,
    private val updateChecker: UpdateChecker,
) : TimetableProvider {

    private val appContext: Context = context.applicationContext ?: context

    private fun prefsStore(name: String) =
        PrefsTimetableStore(appContext.getSharedPreferences(name, Context.MODE_PRIVATE), network, logger)

    override fun getStore(): TimetableStore =
        ConditionalUpdateStore(null, updateChecker, prefsStore(PREFS))

    override fun getStore(userId: String): TimetableStore =
        ConditionalUpdateStore(userId, updateChecker, prefsStore(PREFS + "_" + encodeAccount(userId)))

    private companion object {
        const val PREFS = "omicron_update_timetable"
    }
}
