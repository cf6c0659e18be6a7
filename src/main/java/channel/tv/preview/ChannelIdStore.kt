/*
 * Holds the Long preference stored under the key channel_id in the given DataStore.
 */
package channel.tv.preview

import app.storage.longPreference
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore

internal class ChannelIdStore(
    dataStore: DataStore<Preferences>,
) {
    val channelIdPreference = dataStore.longPreference("channel_id")
}
