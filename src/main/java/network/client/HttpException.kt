/*
 * Models an HTTP status failure as a NetworkException that keeps the status code and response body
 * alongside the url. Each nested subclass fixes one status code, or takes it from the caller, and
 * builds its message from code and url. Two instances are equal only when they have the exact same
 * class and the same status, url and body.
 */
package network.client

/**
 * Http Exceptions which can be raised as HttpResponse validation.
 */
abstract class HttpException(
    val statusCode: Int,
    val responseBody: String,
    url: String,
) : NetworkException(url) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means ServerErrorException(500, u, b) and
        // UnexpectedStatusException(500, u, b) are never equal, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as HttpException

        if (statusCode != other.statusCode) return false
        if (url != other.url) return false
        if (responseBody != other.responseBody) return false

        return true
    }

    /**
     * Hashes the same three fields equals compares, so equal exceptions get equal hashes; for
     * status 404 the result is 31 * (31 * 404 + url.hashCode()) + responseBody.hashCode().
     */
    override fun hashCode(): Int {
        var result = statusCode
        result = 31 * result + url.hashCode()
        result = 31 * result + responseBody.hashCode()
        return result
    }


    class UnauthorizedException(url: String, responseBody: String) :
        HttpException(401, responseBody, url) {
        override val message: String
            get() = "401 Unauthorized on request: $url"
    }

    class ForbiddenException(url: String, responseBody: String) : HttpException(403, responseBody, url) {
        override val message: String
            get() = "403 Forbidden on request: $url"
    }

    class NotFoundException(url: String, responseBody: String) : HttpException(404, responseBody, url) {
        override val message: String
            get() = "404 Not Found on request: $url"
    }

    class ConflictException(url: String, responseBody: String) : HttpException(409, responseBody, url) {
        override val message: String
            get() = "409 Conflict on request: $url"
    }

    /**
     * The code comes from the caller; HttpResponseValidator passes codes in
     * NetworkErrorRanges.serverErrorRange, 500 to 599.
     */
    class ServerErrorException(statusCode: Int, url: String, responseBody: String) :
        HttpException(statusCode, responseBody, url) {
        override val message: String
            get() = "$statusCode Server Error on request: $url"
    }

    class TooManyRequestsException(url: String, responseBody: String) : HttpException(429, responseBody, url) {
        override val message: String
            get() = "429 Too Many Requests on request: $url"
    }

    /*
    * All the exception which map a status code not mapped by this class
    * */
    class UnexpectedStatusException(statusCode: Int, url: String, responseBody: String) :
        HttpException(statusCode, responseBody, url) {
        /**
         * HttpResponseValidator builds this for any unsuccessful code that has no case of its own,
         * such as 302 or 418, so the message carries the raw code.
         */
        override val message: String
            get() = "Request failed with code: $statusCode on url: $url"
    }
    class BadRequestException(
        url: String,
        responseBody: String,
    ) : HttpException(400, responseBody, url) {
        override val message: String
            get() = "400 Bad Request on request: $url"
    }
}
