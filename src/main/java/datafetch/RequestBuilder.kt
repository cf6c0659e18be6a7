/*
 * Turns a DataId and a DataQuery into a POST request whose body is a URL-encoded form. Base
 * parameters are assembled first. Fingerprint collectors can then add or overwrite entries in the
 * same ordered map. The map is serialized in insertion order, and null values are skipped.
 */
package datafetch

import app.config5.DataId
import java.net.URLEncoder
import logging.Logger2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request

/**
 * Config request builder
 * @param data - request data
 * @param dataQuery - query for request
 * @param logger - logger
 */
internal class RequestBuilder(
    private val data: DataId,
    private val dataQuery: DataQuery,
    private val logger: Logger2
) {
    fun buildRequest(): Request {
        val requestBuilder = Request.Builder()
        requestBuilder.url(data.url)

        val body = buildRequestBody(dataQuery).toRequestBody(FORM_CONTENT_TYPE)

        requestBuilder.method("POST", body)

        return requestBuilder.build()
    }

    private fun buildRequestBody(dataQuery: DataQuery): String  {
        val stringBuilder = StringBuilder()

        // The LinkedHashMap keeps the order that buildMap produced and gives the collectors a
        // mutable map to write into.
        val parameters = LinkedHashMap(buildBaseParameters(dataQuery))

        collectAnalyticsFingerprints(dataQuery, parameters)

        for(entry in parameters) {
            if (entry.value == null) {
                this.logger.warn(
                    "RequestBuilder",
                    "Skip add param " + entry.key + " to request, value is null"
                )
            } else {
                // The separator goes before every pair except the first one written, so skipped
                // nulls leave no stray '&'.
                if (stringBuilder.isNotEmpty()) stringBuilder.append('&')
                stringBuilder.append(entry.key)
                stringBuilder.append('=')
                // Only values are encoded and keys are written as they are; for example, a
                // condition "a b" becomes cond_s=a+b.
                stringBuilder.append(URLEncoder.encode(entry.value.toString(), "UTF-8"))
            }
        }

        return stringBuilder.toString()
    }

    private fun buildBaseParameters(dataQuery: DataQuery): Map<String, Any?> = buildMap {
        put(ID_PARAM, data.appId)

        // A version of zero or below is left out of the request.
        if (dataQuery.version > 0) {
            put(SYNC_VERSION_PARAM, dataQuery.version)
        }

        if (dataQuery.condition.isNotEmpty()) {
            put(CONDITION_PARAM, dataQuery.condition)
        }

        if (!dataQuery.segments.isEmpty()) {
            val stringBuilder = StringBuilder()

            // Only the map's values are sent, joined by commas in the map's iteration order; for
            // example, values x and y give segments=x,y, which is encoded as x%2Cy.
            for(segment in dataQuery.segments.values) {
                if (stringBuilder.isNotEmpty()) stringBuilder.append(',')
                stringBuilder.append(segment)
            }

            put(SEGMENTS_PARAM, stringBuilder.toString())
        }

        put(ENVIRONMENT_PARAM, dataQuery.environment.name)

        put(ACCOUNT_PARAM, dataQuery.userId)
    }

    private fun collectAnalyticsFingerprints(dataQuery: DataQuery, parameters: LinkedHashMap<String, Any?>) {
        for(collector in dataQuery.fingerprints) {
            collector.collectInto(dataQuery.userId, parameters)
        }
    }

    companion object {
        private const val CONDITION_PARAM = "cond_s"
        private const val SYNC_VERSION_PARAM = "config_v"
        private const val SEGMENTS_PARAM = "segments"
        private const val ID_PARAM = "mytracker_id"
        private const val ENVIRONMENT_PARAM = "app_env"
        private const val ACCOUNT_PARAM = "account"
        private val FORM_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=utf-8".toMediaType()
    }
}
