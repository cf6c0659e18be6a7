// Stand-in for the VK ID sign-in SDK's start-up for a sign-in screen (the maker's SDK, not to be
// had). The TV program has no sign-in service, so there is nothing to start: initialize() only
// records that the screen asked for it.
package app.auth.init

import androidx.fragment.app.Fragment

class AuthLibInitializer(val fragment: Fragment) {
    var initialized = false
        private set

    fun initialize() {
        initialized = true
    }
}
