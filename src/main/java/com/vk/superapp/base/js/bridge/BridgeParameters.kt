package com.vk.superapp.base.js.bridge

/**
 * The parameters that a web app sends with a JS bridge request; each event's Parameters implements it.
 */
interface BridgeParameters
