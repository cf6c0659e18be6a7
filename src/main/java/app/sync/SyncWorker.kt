/*
 * Runs one guarded sync pass and reports the outcome as a small bit mask. The collector gathers
 * the items. Each selected item is sent through the host into one shared buffer, and any buffered
 * output goes to the writer. The writer then commits the whole result, and three flags are packed
 * into the returned Int. The running flag blocks overlapping calls, and the finally block resets
 * it.
 */
package app.sync

import app.ui.compose.ComposeView
import changes.SyncItemUtils
import host.ItemBuffer
import host.SyncHost
import numeric.LongUtils

class SyncWorker(val host: SyncHost) {
    var running: Boolean = false
    val writer = ItemWriter(host.session.config)
    val collector = ItemCollector()
    val buffer = ItemBuffer()

    fun sync(request: SyncRequest, composeView: ComposeView, force: Boolean): Int {
        // A call made while a pass is already running returns 0, the same value as a finished pass
        // with no flag set.
        if (running) return 0
        running = true
        try {
            val result = collector.collect(request, composeView)
            val items = result.items
            // Stays true when items is empty, so no filtering is applied in that case.
            var allowAllUpdate = true

            // any pending or failed item limits sending to the items that need an update
            for (index in 0 until items.size) {
                val item = items[index]
                if (item.isPending || item.isFailed) {
                    allowAllUpdate = false
                    break
                }
            }

            for (index in 0 until items.size) {
                val item = items[index]
                // When no item is pending or failed, every item is sent whether or not it needs an
                // update.
                val shouldUpdate = allowAllUpdate || SyncItemUtils.needsUpdate(item)
                if (shouldUpdate) {
                    host.sendItem(item.source, buffer, item.priority, true)
                    // The writer only runs when sendItem put something in the buffer. Clearing it
                    // afterwards keeps one item's output from leaking into the next item's write.
                    if (!buffer.items.isEmpty()) {
                        // The third argument is needsUpdate itself, so an item sent only because
                        // allowAllUpdate is true is written with false here.
                        writer.write(item.data, buffer, SyncItemUtils.needsUpdate(item))
                        buffer.clear()
                    }
                }
            }

            // Commit happens only after every item has been written, and it receives the whole
            // result together with the caller's force flag.
            val committed = writer.commit(result, force)

            // unless the result is complete: any ready item whose isNewer value is not 0
            var hasSpecial = false
            // A complete result skips this scan, so bit 1 of the returned value stays 0.
            if (!result.isComplete) {
                for (index in 0 until items.size) {
                    val item = items[index]
                    val n = SyncItemUtils.isNewer(item, true)
                    if (!LongUtils.isEqual(n, 0L) && item.isReady) {
                        hasSpecial = true
                        break
                    }
                }
            }

            // any ready item
            var anyReady = false
            for (index in 0 until items.size) {
                if (items[index].isReady) {
                    anyReady = true
                    break
                }
            }

            // Bit 0 is committed, bit 1 is hasSpecial and bit 2 is anyReady, so the value ranges
            // from 0 to 7. For example, committed and anyReady without hasSpecial gives 1 or 4 =
            // 5.
            return (if (committed) 1 else 0) or
                    ((if (hasSpecial) 1 else 0) shl 1) or
                    ((if (anyReady) 1 else 0) shl 2)

        } finally {
            // Runs even if collect, sendItem, write or commit throws, so a failed pass does not
            // block later calls.
            running = false
        }
    }
}
