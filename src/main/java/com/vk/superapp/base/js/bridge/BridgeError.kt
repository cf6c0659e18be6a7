package com.vk.superapp.base.js.bridge

/**
 * A failure event that the JS bridge sends back to a web app in place of a [BridgeResponse]; its
 * data part implements [BridgeErrorData].
 */
interface BridgeError {
    interface BridgeErrorData
}
