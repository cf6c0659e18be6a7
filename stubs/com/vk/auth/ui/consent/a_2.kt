// Stand-in for the VK ID sign-in SDK's consent screen (the maker's SDK, not to be had), under the scrambled
// name the tree gives it. Only the call app.auth.factories.LazyProvider makes; it shows nothing.
package com.vk.auth.ui.consent

open class a_2 {
    /** The consent screen's refresh; the stand-in has nothing to refresh. */
    fun q0() {}
}
