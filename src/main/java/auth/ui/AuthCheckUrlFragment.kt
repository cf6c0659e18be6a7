/*
 * Fragment in the BaseAuthFragment hierarchy whose view comes from vk_auth_check_url_fragment.
 */
package auth.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import ru.vk.store.tv.R

internal class AuthCheckUrlFragment : BaseAuthFragment<Any>() {

    override fun X(savedInstanceState: Bundle?) {
        super.X(savedInstanceState)
        throw NullPointerException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.vk_auth_check_url_fragment, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }
}
