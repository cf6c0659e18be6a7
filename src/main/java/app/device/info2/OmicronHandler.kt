/*
 * Receives remote-config lifecycle callbacks, logs them under the "OmicronHandler" tag, and turns
 * each outcome into signals on ConfigEvents plus one benchmark call. onInit completes
 * configEvents.scope with the outdated flag. A request start goes to startBenchmarkConfigRequest.
 * Each final response goes to sendConfigRequest with a result_type value. Errors, exceptions and
 * not-modified responses emit on startChannel, a cache update emits on configChannel, and only
 * not-modified also emits on refreshChannel.
 */
package app.device.info2

import benchmark.BenchmarkManager
import benchmark.PerformanceConfig
import app.config5.DataId
import datafetch.ConfigResponse
import datafetch.RequestException
import logging.AppLogger
import app.config.events.ConfigEvents as RemoteConfigListener
import app.config.events.ConfigRequestType
import java.io.IOException

class OmicronHandler(
    private val benchmarkManager: BenchmarkManager,
    private val configEvents: ConfigEvents,
) : RemoteConfigListener {


    override fun onInit(outdated: Boolean) {
        // The tag is set again before every log call because AppLogger is a shared object whose
        // tag other classes, such as OmicronLogger and OmicronTracerKeysBridge, also set.
        AppLogger.setTag("OmicronHandler")
        AppLogger.info("onInit: config outdated=$outdated")
        configEvents.scope.complete(outdated)
    }

    override fun onConfigRequestStarted(request: String, source: ConfigRequestType?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.info("onConfigRequestStarted: source=$source")
        startBenchmarkConfigRequest()
    }

    override fun onConfigRequestEnded(code: Int, source: ConfigRequestType?) {}

    override fun onCacheUpdated(dataId: DataId?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.info("onCacheUpdated: remote config applied")

        // The config signal is emitted before the benchmark call, so listeners get it even if
        // benchmarking throws; a cache update reports result_type=cache_updated.
        configEvents.configChannel.tryEmit(Unit)
        sendConfigRequest(Pair("result_type", "cache_updated"))
    }

    override fun onInitCacheUpdated(dataId: DataId?) {}

    override fun onResponseSuccess(dataId: DataId?, source: ConfigRequestType?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.info("onResponseSuccess: source=$source")
        // Gives the params {implementation=new, result_type=success}.
        sendConfigRequest(Pair("result_type", "success"))
    }

    override fun onResponseError(dataId: DataId?, code: Int, source: ConfigRequestType?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.debug("onResponseError: code=$code, source=$source")
        // Failed responses still emit startChannel, the same as not-modified and exception cases,
        // so the start signal comes whether or not the fetch worked.
        configEvents.startChannel.tryEmit(Unit)
        // Only this path adds error_code. For example, code 503 gives {implementation=new,
        // result_type=error, error_code=503}.
        sendConfigRequest(Pair("result_type", "error"), Pair("error_code", code.toString()))
    }

    override fun onResponseNotModified(dataId: DataId?, source: ConfigRequestType?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.info("onResponseNotModified: source=$source")

        // Not-modified is the only response that emits both startChannel and refreshChannel; it
        // emits nothing on configChannel because the cache was not changed.
        configEvents.startChannel.tryEmit(Unit)
        configEvents.refreshChannel.tryEmit(Unit)
        sendConfigRequest(Pair("result_type", "not_modified"))
    }

    override fun onResponseInterruptedException(
        dataId: DataId?,
        e: InterruptedException?,
        source: ConfigRequestType?,
    ) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.error(e, "onResponseInterruptedException: source=$source")
        configEvents.startChannel.tryEmit(Unit)
        // Interrupted and IO failures both report result_type=exception and cannot be told apart
        // in the benchmark. Parse failures use parse_exception.
        sendConfigRequest(Pair("result_type", "exception"))
    }

    override fun onResponseIOException(dataId: DataId?, e: IOException?, source: ConfigRequestType?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.error(e, "onResponseIOException: source=$source")
        configEvents.startChannel.tryEmit(Unit)
        sendConfigRequest(Pair("result_type", "exception"))
    }

    override fun onResponseParseException(
        dataId: DataId?,
        exception: RequestException?,
        source: ConfigRequestType?,
    ) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.error(exception, "onResponseParseException: source=$source")
        configEvents.startChannel.tryEmit(Unit)
        sendConfigRequest(Pair("result_type", "parse_exception"))
    }

    /**
     * The init-wait callbacks only log; they emit no event and send no benchmark.
     */
    override fun onWaitForInitOnTime(dataId: DataId?, timeMs: Long) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.info("onWaitForInitOnTime: first remote config loaded in ${timeMs}ms, dataId=$dataId")
    }

    override fun onWaitForInitTimeout(dataId: DataId?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.debug("onWaitForInitTimeout: first remote config wait timed out, dataId=$dataId")
    }

    /**
     * Uses the same key "config_request_new" and descriptor "OmicronHandler.ConfigRequest" as
     * sendConfigRequest, so the calls at request start and at request end refer to one benchmark.
     */
    private fun startBenchmarkConfigRequest() {
        PerformanceConfig.PerformanceConfigFactory.createDefault("[OmicronHandler] Запрос конфигурации")
        val descriptor = "OmicronHandler.ConfigRequest"

        benchmarkManager.finishBenchmark("config_request_new", descriptor)
    }

    /**
     * Builds the params with implementation=new first, then adds the given pairs. putAll replaces
     * existing keys, so a passed "implementation" pair would overwrite "new". Duplicate keys among
     * params keep the last value.
     */
    private fun sendConfigRequest(vararg params: Pair<String, String>) {
        val map = mutableMapOf(Pair("implementation", "new"))
        map.putAll(params)
        benchmarkManager.startBenchmark("config_request_new", "OmicronHandler.ConfigRequest", map)

        benchmarkManager.cancelBenchmark("config_request_new", "OmicronHandler.ConfigRequest")
    }
    /**
     * This and the remaining overrides, apart from onCacheReadError, have empty bodies. Cache hits
     * and misses, read timings, path read errors, periodic sync and wait exceptions produce no
     * log, event or benchmark.
     */
    override fun onCacheFirstTimeUpdated(dataId: DataId?) {
    }

    override fun onCacheHit(dataId: DataId) {
    }

    override fun onCacheMiss(dataId: DataId) {
    }

    override fun onReadConfigFromCacheTimeSpent(time: Long) {
    }

    /**
     * A cache read error is only logged. Nothing is emitted, so listeners waiting on ConfigEvents
     * get no signal from it.
     */
    override fun onCacheReadError(tag: String?, e: Throwable?) {
        AppLogger.setTag("OmicronHandler")
        AppLogger.error(e, "onCacheReadError: $tag")
    }

    override fun onCacheHitForUser(dataId: DataId?, userId: String) {
    }

    override fun onCacheMissForUser(dataId: DataId?, userId: String) {
    }

    override fun onReadConfigTime(time: Long) {
    }

    override fun onReadConfigFromFileTimeSpent(time: Long, path: String) {
    }

    override fun onRetrieveResponseTimeSpent(
        response: ConfigResponse?,
        time: Long,
    ) {
    }

    override fun onReadConfigFromPathIoException(
        path: String,
        e: IOException?,
    ) {
    }

    override fun onReadConfigFromPathParseException(
        path: String,
        exception: RequestException?,
    ) {
    }

    override fun onPeriodicSyncScheduled(workName: String?) {
    }

    override fun onPeriodicSyncCanceled(workName: String?) {
    }

    override fun onPeriodicSyncFinished(
        success: String?,
        status: String,
    ) {
    }

    override fun onWaitConfigException(message: String?, exception: Exception) {
    }
}
