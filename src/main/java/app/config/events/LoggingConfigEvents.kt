/*
 * Turns every config event into a single log line through the injected logger, always with an
 * empty tag. Normal flow goes to v, cache misses and the wait-for-init timeout go to w, and read
 * failures, failed waits, error responses and exceptions go to e. The e calls that have an
 * exception pass it as a third argument. The class keeps no state besides the logger, so calls are
 * independent and can come in any order.
 */
package app.config.events

import app.config5.DataId
import datafetch.ConfigResponse
import datafetch.RequestException
import logging.Logger
import java.io.IOException

class LoggingConfigEvents(
    @JvmField val logger: Logger
): ConfigEvents {

    override fun onInit(outdated: Boolean) {
        logger.v("", "onInit, outdated = $outdated")
    }

    override fun onInitCacheUpdated(dataId: DataId?) {
        logger.v("", "onInitCacheUpdated for $dataId")
    }

    override fun onCacheHit(dataId: DataId) {
        logger.v("", "onCacheHit for $dataId")
    }

    /**
     * The user id is written as its hashCode, so the raw id never reaches the log. String.hashCode
     * is deterministic, so lines for the same user still share one number and can be matched up.
     */
    override fun onCacheHitForUser(dataId: DataId?, userId: String) {
        logger.v("", "onCacheHit for $dataId, user = ${userId.hashCode()}")
    }

    /**
     * A miss is logged one level above a hit, at w rather than v, so misses stay visible where v
     * output is filtered.
     */
    override fun onCacheMiss(dataId: DataId) {
        logger.w("", "onCacheMiss for $dataId")
    }

    override fun onCacheMissForUser(dataId: DataId?, userId: String) {
        logger.w("", "onCacheMiss for $dataId, user = ${userId.hashCode()}")
    }

    override fun onPeriodicSyncScheduled(syncId: String?) {
        logger.v("", "onPeriodicSyncScheduled $syncId")
    }

    override fun onPeriodicSyncCanceled(syncId: String?) {
        logger.v("", "onPeriodicSyncCanceled $syncId")
    }

    override fun onPeriodicSyncFinished(syncId: String?, status: String) {
        logger.v("", "onPeriodicSyncFinished $syncId with status: $status")
    }

    override fun onCacheUpdated(dataId: DataId?) {
        logger.v("", "onCacheUpdated for $dataId")
    }

    override fun onCacheFirstTimeUpdated(dataId: DataId?) {
        logger.v("", "onCacheFirstTimeUpdated for $dataId")
    }

    /**
     * The throwable is passed as the third argument to e instead of being interpolated into the
     * message; it is nullable and handed over as is.
     */
    override fun onCacheReadError(syncId: String?, exception: Throwable?) {
        logger.e("", "onCacheReadError, $syncId", exception)
    }

    override fun onWaitForInitTimeout(dataId: DataId?) {
        logger.w("", "onWaitForInitTimeout for $dataId")
    }

    override fun onWaitForInitOnTime(dataId: DataId?, timeSpent: Long) {
        logger.v("", "onWaitForInitOnTime for $dataId, waitTimeInMs = $timeSpent")
    }

    override fun onWaitConfigException(syncId: String?, exception: Exception) {
        logger.e("", "onWaitConfigException $syncId", exception)
    }

    /**
     * The message puts the path first and labels the duration timeInMs. The interface does not fix
     * a unit, so the label relies on callers passing milliseconds.
     */
    override fun onReadConfigFromFileTimeSpent(timeSpent: Long, path: String) {
        logger.v("", "onReadConfigFromFileTimeSpent $path, timeInMs = $timeSpent")
    }

    override fun onReadConfigFromPathIoException(path: String, exception: IOException?) {
        logger.e("", "onReadConfigFromPathIoException $path", exception)
    }

    override fun onReadConfigFromPathParseException(path: String, exception: RequestException?) {
        logger.e("", "onReadConfigFromPathParseException $path", exception)
    }

    override fun onReadConfigFromCacheTimeSpent(timeSpent: Long) {
        logger.v("", "onReadConfigFromCacheTimeSpent, timeInMs = $timeSpent")
    }

    override fun onReadConfigTime(timeSpent: Long) {
        logger.v("", "onReadConfigTimeSpent, timeInMs = $timeSpent")
    }

    /**
     * Kotlin string templates call toString on the response, and a null response prints as the
     * text null.
     */
    override fun onRetrieveResponseTimeSpent(configResponse: ConfigResponse?, timeSpent: Long) {
        logger.v("", "onRetriveResponseTimeSpent for $configResponse = $timeSpent")
    }
    override fun onConfigRequestStarted(requestId: String, source: BlurResultRunnable?) {
        logger.v("", "onConfigRequestStarted, request = $requestId, source = $source")
    }

    override fun onConfigRequestEnded(code: Int, source: BlurResultRunnable?) {
        logger.v("", "onConfigRequestEnded, code = $code, source = $source")
    }

    override fun onResponseNotModified(dataId: DataId?, source: BlurResultRunnable?) {
        logger.v("", "onResponseNotModified for $dataId, source = $source")
    }

    override fun onResponseSuccess(dataId: DataId?, source: BlurResultRunnable?) {
        logger.v("", "onResponseSuccess for $dataId, source = $source")
    }

    /**
     * With no exception to pass, the status code in the message is the only detail of the failure,
     * and e is called with two arguments.
     */
    override fun onResponseError(dataId: DataId?, statusCode: Int, source: BlurResultRunnable?) {
        logger.e("", "onResponseError for $dataId, statusCode = $statusCode, source = $source")
    }

    /**
     * Each of the three response exception callbacks follows the same pattern: the data id and
     * source go into the message text, and the exception goes to e.
     */
    override fun onResponseIOException(
        dataId: DataId?,
        exception: IOException?,
        source: BlurResultRunnable?
    ) {
        logger.e("", "onResponseIOException for $dataId, source = $source", exception)
    }

    override fun onResponseParseException(
        dataId: DataId?,
        exception: RequestException?,
        source: BlurResultRunnable?
    ) {
        logger.e("", "onResponseParseException for $dataId, source = $source", exception)
    }

    override fun onResponseInterruptedException(
        dataId: DataId?,
        exception: InterruptedException?,
        source: BlurResultRunnable?
    ) {
        logger.e("", "onResponseInterruptedException for $dataId, source = $source", exception)
    }

}
