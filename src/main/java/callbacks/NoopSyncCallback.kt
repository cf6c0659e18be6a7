/*
 * Gives the config sync a ConfigEvents receiver whose callbacks all have empty bodies, so cache,
 * timing, request and response reports go nowhere. It keeps no state, so calls may come in any
 * order and repeat with no effect.
 */
package callbacks

import app.config.events.BlurResultRunnable
import app.config.events.ConfigEvents
import app.config5.DataId
import datafetch.ConfigResponse
import datafetch.RequestException
import java.io.IOException

/** The sync worker's events when Omicron has no logic yet (nothing to report to): each does nothing. */
class NoopSyncCallback : ConfigEvents {
    override fun onInit(outdated: Boolean) {}
    override fun onInitCacheUpdated(dataId: DataId?) {}
    /**
     * ConfigState sends onCacheHit or onCacheMiss after a shared read, and the ForUser pair after
     * a per-user read; both pairs are dropped here.
     */
    override fun onCacheHit(dataId: DataId) {}
    override fun onCacheHitForUser(dataId: DataId?, userId: String) {}
    override fun onCacheMiss(dataId: DataId) {}
    override fun onCacheMissForUser(dataId: DataId?, userId: String) {}
    override fun onPeriodicSyncScheduled(syncId: String?) {}
    override fun onPeriodicSyncCanceled(syncId: String?) {}
    override fun onPeriodicSyncFinished(syncId: String?, status: String) {}
    override fun onCacheUpdated(dataId: DataId?) {}
    override fun onCacheFirstTimeUpdated(dataId: DataId?) {}
    override fun onCacheReadError(syncId: String?, exception: Throwable?) {}
    override fun onWaitForInitTimeout(dataId: DataId?) {}
    override fun onWaitForInitOnTime(dataId: DataId?, timeSpent: Long) {}
    /**
     * Exceptions are neither rethrown nor logged here, so a failed wait or read leaves no trace
     * through this receiver.
     */
    override fun onWaitConfigException(syncId: String?, exception: Exception) {}
    override fun onReadConfigFromFileTimeSpent(timeSpent: Long, path: String) {}
    override fun onReadConfigFromPathIoException(path: String, exception: IOException?) {}
    override fun onReadConfigFromPathParseException(path: String, exception: RequestException?) {}
    /**
     * Receives the milliseconds that ConfigState measures around its storage read, for both the
     * shared and the per-user load.
     */
    override fun onReadConfigFromCacheTimeSpent(timeSpent: Long) {}
    override fun onReadConfigTime(timeSpent: Long) {}
    override fun onRetrieveResponseTimeSpent(configResponse: ConfigResponse?, timeSpent: Long) {}
    /**
     * The request id, status code and nullable source are not kept; start and end are not paired.
     */
    override fun onConfigRequestStarted(requestId: String, source: BlurResultRunnable?) {}
    override fun onConfigRequestEnded(code: Int, source: BlurResultRunnable?) {}
    override fun onResponseNotModified(dataId: DataId?, source: BlurResultRunnable?) {}
    override fun onResponseSuccess(dataId: DataId?, source: BlurResultRunnable?) {}
    override fun onResponseError(dataId: DataId?, statusCode: Int, source: BlurResultRunnable?) {}
    override fun onResponseIOException(dataId: DataId?, exception: IOException?, source: BlurResultRunnable?) {}
    override fun onResponseParseException(dataId: DataId?, exception: RequestException?, source: BlurResultRunnable?) {}
    override fun onResponseInterruptedException(dataId: DataId?, exception: InterruptedException?, source: BlurResultRunnable?) {}
}
