package channel.tv.preview

import app.storage.longPreference
import app.datastore.edit.Preferences
import datastore.DataStore

internal class ChannelIdStore(
    dataStore: DataStore<Preferences>,
) {
    /**
     * Long preference under key "channel_id", written by ChannelRepository.create.
     */
    val channelIdPreference = dataStore.longPreference("channel_id")
}
