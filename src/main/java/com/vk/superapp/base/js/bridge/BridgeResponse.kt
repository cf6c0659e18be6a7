package com.vk.superapp.base.js.bridge

/**
 * A result event that the JS bridge sends back to a web app: each event's Response implements it
 * and carries its own type, data and request id.
 */
interface BridgeResponse
