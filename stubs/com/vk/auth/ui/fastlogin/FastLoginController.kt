// Stand-in for the VK ID sign-in SDK's fast login controller (the maker's SDK, not to be had): the TV program has no
// sign-in service, so there is no login state to reset.
package com.vk.auth.ui.fastlogin

class FastLoginController {
    fun resetState() {}
}
