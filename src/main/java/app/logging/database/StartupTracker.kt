package app.logging.database

import app.logging.LogFileStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging2.ChannelLogTree

/**
 * Writes what the app logs into the log database from the start on: each line that the channel
 * tree takes (INFO and above) is stored with its time. The tree replays its buffer, so lines
 * logged before this starts are stored too.
 */
class StartupTracker(
    private val logTree: ChannelLogTree,
    private val logStore: LogFileStore,
) {

    /** Returns at once; the lines are written in [scope] until it is cancelled. */
    fun start(scope: CoroutineScope) {
        logTree.logChannel
            .onEach { event -> logStore.log(event.epochMilliseconds, event.message) }
            .launchIn(scope)
    }
}
