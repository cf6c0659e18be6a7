/*
 * Has no state: every ApiConfig equals every other, so hashCode returns a constant zero to stay
 * consistent with equals.
 */
package vk.core

class ApiConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ApiConfig
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // The text is a fixed literal listing default values, so it describes no particular
        // instance and changes only when this string is edited.
        return "VKApiConfig(context=null, appId=0, validationHandler=null, apiCallListener=null, sectionAvailabilityListener=null, deviceId=null, version=null, okHttpProvider=null, logger=null, loggingPrefixer=null, credentials=null, clientSecret=null, logFilterCredentials=false, debugCycleCalls=null, callsPerSecondLimit=0, apiHostProvider=null, oauthHostProvider=null, langProvider=null, keyValueStorage=null, customApiEndpoint=null, maxRateLimitBackoffTimeoutMs=0, minRateLimitBackoffTimeoutMs=0, leftBoundLimitBackoffTimeoutMs=0, backoffStore=null, backoffAlgorithm=null, apiMethodPriorityBackoff=null, skipRetryOnInternalServerError=null, externalDeviceId=null, anonymousTokenProvider=null, customJsonResponseTypeConverters=null, accessTokenRefresher=null, clientIdClientSecretMethodsTracker=null, xScreenProvider=null, allowedRequestsInWindow=0, requestsTimeWindow=0, backoffGracePeriodMs=0, apiCredentialsProvider=null, userAgentProvider=null, customResponseBodyToInputStreamConverter=null, okHttpCallTracker=null)"
    }
}
