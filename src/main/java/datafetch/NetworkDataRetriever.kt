/*
 * Builds a POST request from a DataId and a DataQuery, runs it synchronously through the
 * provider's client, and maps the HTTP status to a ConfigResponse while reporting each stage to
 * ConfigEvents. retrieve is the entry point: it catches IO, interruption and RequestException
 * failures and reports them, so callers get ERROR instead of those exceptions. executeRequest does
 * the timing and branches on the status code. On 200 it stores the parsed body in response, which
 * keeps the value from the last 200 across later calls that do not succeed.
 */
package datafetch

import app.config.events.ConfigEvents
import analytics.RequestContext
import app.config5.DataId
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import logging.Logger2
import network.HttpClientProvider
import parsing.ConfigParser
import app.config.ConfigSource
import okhttp3.Request

/**
 * Network data receiver.
 * Executes request based on retrieval parameters and parses response data.
 */
class NetworkDataRetriever(
    private val requestExecutor: HttpClientProvider,
    private val responseParser: ConfigParser,
    private val analyticsHandler: ConfigEvents,
    private val logger: Logger2,
) {
    /**
     * Set only on a 200 response, so a 304 or an error leaves the earlier parsed config in place;
     * it stays null until the first success.
     */
    var response: ConfigSource? = null
        private set

    /**
     * Retrieves data from network by using request executor and response parser.
     */
    fun retrieve(dataId: DataId, dataQuery: DataQuery, requestContext: RequestContext): ConfigResponse {
        // Stays ERROR when a caught exception is thrown before executeRequest returns.
        var configResponse = ConfigResponse.ERROR

        val analyticsHandler = analyticsHandler

        // Taken before the request is built, so the time reported later covers building, execution
        // and parsing together.
        val responseReceiveStartTime = System.currentTimeMillis()

        try {
            val request = RequestBuilder(dataId, dataQuery, logger).buildRequest()
            analyticsHandler.onConfigRequestStarted(request.toString(), requestContext)

            configResponse = executeRequest(request, dataId, responseReceiveStartTime, requestContext)
        } catch (ioException: IOException) {
            analyticsHandler.onResponseIOException(dataId, ioException, requestContext)
        } catch (interruptedException: InterruptedException) {
            analyticsHandler.onResponseInterruptedException(dataId, interruptedException, requestContext)
        } catch (requestException: RequestException) {
            analyticsHandler.onResponseParseException(dataId, requestException, requestContext)
        }

        return configResponse
    }

    @Throws(RequestException::class, IOException::class)
    private fun executeRequest(
        request: Request,
        dataId: DataId,
        responseReceiveStartTime: Long,
        requestContext: RequestContext
    ): ConfigResponse {
        var configResponse = ConfigResponse.ERROR

        val analyticsHandler = analyticsHandler

        val requestExecutionStartTime = System.currentTimeMillis()

        // This is a blocking call on the calling thread, and an IO failure here propagates up to
        // retrieve.
        val response = requestExecutor.client.newCall(request).execute()
        val requestExecutionEndTime = System.currentTimeMillis()

        logger.debug("NetworkDataRetriever", "Execute request time spent = " + (requestExecutionEndTime - requestExecutionStartTime)
                + " ms")

        // use closes the response, and its body stream with it, after parsing or on any exception.
        response.use {
            val code = response.code

            analyticsHandler.onConfigRequestEnded(code, requestContext)

            // Only 304 and 200 are treated as non-errors; any other code, including other 2xx
            // codes, is reported as ERROR.
            when (code) {
                304 -> {
                    analyticsHandler.onResponseNotModified(dataId, requestContext)
                    configResponse = ConfigResponse.NOT_MODIFIED
                    analyticsHandler.onRetrieveResponseTimeSpent(
                        ConfigResponse.NOT_MODIFIED,
                        System.currentTimeMillis() - responseReceiveStartTime
                    )
                }
                200 -> {
                    // A null body is parsed as an empty JSON object instead of failing.
                    val dataStream: InputStream =
                        if (response.body != null) {
                            response.body!!.byteStream()
                        } else {
                            ByteArrayInputStream("{}".toByteArray(Charsets.UTF_8))
                        }
                    val parseStartTime = System.currentTimeMillis()
                    this.response = responseParser.parse(dataStream)
                    val parseEndTime = System.currentTimeMillis()

                    logger.debug(
                        "NetworkDataRetriever",
                        "Response parse time spent = " + (parseEndTime - parseStartTime) + " ms"
                    )

                    analyticsHandler.onResponseSuccess(dataId, requestContext)
                    configResponse = ConfigResponse.SUCCESS
                    analyticsHandler.onRetrieveResponseTimeSpent(
                        ConfigResponse.SUCCESS,
                        System.currentTimeMillis() - responseReceiveStartTime
                    )
                }
                else -> {
                    analyticsHandler.onResponseError(dataId, response.code, requestContext)
                    configResponse = ConfigResponse.ERROR
                    analyticsHandler.onRetrieveResponseTimeSpent(
                        ConfigResponse.ERROR,
                        System.currentTimeMillis() - responseReceiveStartTime
                    )
                }
            }
        }

        return configResponse
    }
}
