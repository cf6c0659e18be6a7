/*
 * Declares the callbacks a config loader reports through as it works: start-up and whether the
 * data was outdated, cache hits, misses and updates, periodic sync scheduling and results, waiting
 * for init, timed reads from a file, path or cache, and the start, end and outcome of each network
 * request. Implementers get one call per event and may react to any of them.
 */
package app.config.events

import app.config5.DataId
import datafetch.ConfigResponse
import datafetch.RequestException
import java.io.IOException

interface ConfigEvents {

    fun onInit(outdated: Boolean)

    /**
     * Only onCacheHit and onCacheMiss require a non-null DataId; the ForUser variants and most
     * other callbacks accept null and take the user id as a separate string.
     */
    fun onInitCacheUpdated(dataId: DataId?)

    fun onCacheHit(dataId: DataId)

    fun onCacheHitForUser(dataId: DataId?, userId: String)

    fun onCacheMiss(dataId: DataId)

    fun onCacheMissForUser(dataId: DataId?, userId: String)

    fun onPeriodicSyncScheduled(syncId: String?)

    fun onPeriodicSyncCanceled(syncId: String?)

    fun onPeriodicSyncFinished(syncId: String?, status: String)

    fun onCacheUpdated(dataId: DataId?)

    fun onCacheFirstTimeUpdated(dataId: DataId?)

    fun onCacheReadError(syncId: String?, exception: Throwable?)

    fun onWaitForInitTimeout(dataId: DataId?)

    fun onWaitForInitOnTime(dataId: DataId?, timeSpent: Long)

    /**
     * Unlike the other error callbacks, this one takes a non-null Exception, so callers must
     * always have an exception in hand when reporting it.
     */
    fun onWaitConfigException(syncId: String?, exception: Exception)

    fun onReadConfigFromFileTimeSpent(timeSpent: Long, path: String)

    fun onReadConfigFromPathIoException(path: String, exception: IOException?)

    fun onReadConfigFromPathParseException(path: String, exception: RequestException?)

    fun onReadConfigFromCacheTimeSpent(timeSpent: Long)

    fun onReadConfigTime(timeSpent: Long)

    fun onRetrieveResponseTimeSpent(configResponse: ConfigResponse?, timeSpent: Long)

    /**
     * A request is reported twice, started with a string request id and ended with an Int code;
     * the optional source argument lets several callers share these callbacks.
     */
    fun onConfigRequestStarted(requestId: String, source: BlurResultRunnable?)

    fun onConfigRequestEnded(code: Int, source: BlurResultRunnable?)

    fun onResponseNotModified(dataId: DataId?, source: BlurResultRunnable?)

    fun onResponseSuccess(dataId: DataId?, source: BlurResultRunnable?)

    /**
     * An error response carries only the status code, while the three exception callbacks below
     * pass the caught exception, which may be null.
     */
    fun onResponseError(dataId: DataId?, statusCode: Int, source: BlurResultRunnable?)

    fun onResponseIOException(dataId: DataId?, exception: IOException?, source: BlurResultRunnable?)

    fun onResponseParseException(dataId: DataId?, exception: RequestException?, source: BlurResultRunnable?)

    fun onResponseInterruptedException(dataId: DataId?, exception: InterruptedException?, source: BlurResultRunnable?)
}
