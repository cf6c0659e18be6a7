package com.vk.superapp.base.js.bridge

/**
 * The error payloads that the bridge's failure events carry: a client-side error, an API error,
 * an authorization error.
 */
class Responses {
    class ClientError

    class ApiError {
        enum class Reason { ACCESS_DENIED, NO_PERMISSIONS, MISSING_PARAMS, INVALID_PARAMS }
    }

    class AuthError
}
