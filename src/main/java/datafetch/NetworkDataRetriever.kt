package datafetch

import app.config.events.ConfigEvents
import analytics.RequestContext
import app.config5.DataId
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import logging.Logger2
import network.HttpRequestExecutor
import network.RequestExecutor
import parsing.ResponseParser
import app.config.ConfigSource
import wy.v_2
import wy.x_2

/**
 * Network data receiver.
 * Executes request based on retrieval parameters and parses response data.
 */
internal class NetworkDataRetriever(
    private val requestExecutor: RequestExecutor,
    private val responseParser: ResponseParser,
    private val analyticsHandler: ConfigEvents,
    private val logger: Logger2,
) {
    /**
     * Holds the last parsed config. It is set only on a 200 response, so after a 304 or an error
     * it keeps the earlier result.
     */
    var response: ConfigSource? = null
        private set

    /**
     * Retrieves data from network by using request executor and response parser.
     */
    fun retrieve(dataId: DataId, dataQuery: DataQuery, requestContext: RequestContext): ConfigResponse {
        // Starts as ERROR so that every caught exception returns ERROR.
        var configResponse = ConfigResponse.ERROR

        val analyticsHandler = analyticsHandler

        // Taken before the request is built, so each reported time covers building, execution and
        // parsing.
        val responseReceiveStartTime = System.currentTimeMillis()

        // Only IOException, InterruptedException and RequestException are caught; any other
        // exception, including a failed cast below, reaches the caller.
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
        request: x_2,
        dataId: DataId,
        responseReceiveStartTime: Long,
        requestContext: RequestContext
    ): ConfigResponse {
        var configResponse = ConfigResponse.ERROR

        val analyticsHandler = analyticsHandler

        val requestExecutionStartTime = System.currentTimeMillis()

        // Copy the configuration of the shared client and add an interceptor before executing
        val client = (requestExecutor as HttpRequestExecutor).clientProvider.get() as v_2
        val clientBuilder = v_2.a_2()
        clientBuilder.a = client.a
        clientBuilder.b = client.D
        clientBuilder.c.addAll(client.b)
        clientBuilder.d.addAll(client.c)
        clientBuilder.e = client.d
        clientBuilder.f = client.e
        clientBuilder.g = client.f
        clientBuilder.h = client.g
        clientBuilder.i = client.h
        clientBuilder.j = client.i
        clientBuilder.k = client.j
        clientBuilder.l = client.k
        clientBuilder.m = client.l
        clientBuilder.n = client.m
        clientBuilder.o = client.n
        clientBuilder.p = client.o
        clientBuilder.q = client.p
        clientBuilder.r = client.q
        clientBuilder.s = client.r
        clientBuilder.t = client.s
        clientBuilder.u = client.t
        clientBuilder.v = client.u
        clientBuilder.w = client.v
        clientBuilder.x = client.w
        clientBuilder.y = client.x
        clientBuilder.z = client.y
        clientBuilder.A = client.z
        clientBuilder.B = client.A
        clientBuilder.C = client.B
        clientBuilder.D = client.C
        clientBuilder.a(vz.a_2(0))
        val response = v_2(clientBuilder).a(request).e()
        val requestExecutionEndTime = System.currentTimeMillis()

        logger.debug("NetworkDataRetriever", "Execute request time spent = " + (requestExecutionEndTime - requestExecutionStartTime)
                + " ms")

        // use closes the response on every path, including when parsing throws.
        response.use {
            val code = response.i

            // The end of the request is reported before any code-specific event.
            analyticsHandler.onConfigRequestEnded(code, requestContext)

            when (code) {
                // A 304 is not parsed, and the stored response stays as it was.
                304 -> {
                    analyticsHandler.onResponseNotModified(dataId, requestContext)
                    configResponse = ConfigResponse.NOT_MODIFIED
                    analyticsHandler.onRetrieveResponseTimeSpent(
                        ConfigResponse.NOT_MODIFIED,
                        System.currentTimeMillis() - responseReceiveStartTime
                    )
                }
                200 -> {
                    val dataStream: InputStream =
                        if (response.l != null) {
                            response.l!!.o().N0()
                        } else {
                            ByteArrayInputStream("{}".toByteArray(px.a_2.b))
                        }
                    val parseStartTime = System.currentTimeMillis()
                    // If parsing throws, configResponse stays ERROR and no success events are
                    // sent.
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
                    analyticsHandler.onResponseError(dataId, response.i, requestContext)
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
