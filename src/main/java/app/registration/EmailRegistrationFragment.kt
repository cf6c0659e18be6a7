/*
 * Fragment for the email registration step, built on BaseAuthFragment. It reports its screen for
 * statistics and inflates its layout through the base class helper.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R

/**
 * Registration screen for entering an email.
 */
internal class EmailRegistrationFragment : BaseAuthFragment<Any?>() {

    /**
     * The statistics scheme event screen this fragment reports as.
     */
    override val screen = SchemeStatSak.EventScreen.REGISTRATION_EMAIL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation goes through inflateContentLayout rather than the inflater directly, so the
        // base fragment controls how the layout is attached.
        return inflateContentLayout(R.layout.vk_enter_email_fragment, inflater, container)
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
