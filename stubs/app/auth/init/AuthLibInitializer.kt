// Stand-in for the VK ID sign-in SDK's start-up for a sign-in screen (the maker's SDK, not to be
// had). The TV program has no sign-in service, so there is nothing to start: initialize() does nothing.
package app.auth.init

import androidx.fragment.app.Fragment

class AuthLibInitializer(val fragment: Fragment) {
    fun initialize() = Unit
}
