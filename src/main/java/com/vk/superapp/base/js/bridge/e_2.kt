package com.vk.superapp.base.js.bridge

/** The mini app view as the bridge's access check reaches it: [t] when the app may not use analytics. */
interface e_2 {
    fun t()
}
