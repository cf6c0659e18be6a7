/*
 * Adds no behaviour of its own; all view setup is inherited from BaseAuthFragment.
 */
package app.auth.ui

import android.os.Bundle
import android.view.View

internal abstract class DefaultAuthFragment<P : AuthPresenter<*>> : BaseAuthFragment<P>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
