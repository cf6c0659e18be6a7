// Stand-in for the VK ID sign-in SDK's registry of the views a sign-in screen shows (the maker's
// SDK, not to be had). With no sign-in service the TV program registers no sign-in views.
package app.auth.views

import android.view.View
import androidx.fragment.app.Fragment

class AuthViewRegistry(val fragment: Fragment) {
    private val views = mutableListOf<View>()

    fun getViews(): List<View> = views
}
