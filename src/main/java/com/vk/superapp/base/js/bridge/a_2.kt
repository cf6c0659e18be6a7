package com.vk.superapp.base.js.bridge

/** A bridge answer a host hands to the mini app it binds (ResponseProvider builds them). */
interface a_2 : BridgeResponse
