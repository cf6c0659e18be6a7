package com.vk.superapp.base.js.bridge

/** Handles the JS bridge calls of the mini app it is registered for. */
interface b_2
