/*
 * Builds the conscious-registration auth screen: before inflating its layout it prepares the view
 * and calls the initializer, retrying once when the first call returns false.
 */
package app.registration3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.AuthPresenter
import app.auth.ui.DefaultAuthFragment
import app.init.Initializer
import ru.vk.store.tv.R

internal class ConsciousRegistrationFragment : DefaultAuthFragment<AuthPresenter<*>>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        prepareView()
        // Tried a second time when the first attempt reports failure
        if (!Initializer.tryInit()) {
            Initializer.tryInit()
        }
        // The layout is inflated whether or not the second initializer call succeeds, because its
        // result is ignored.
        return inflateContentLayout(R.layout.vk_conscious_registration_layout, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        throw NullPointerException()
    }
}
