/*
 * A sign-in fragment for the phone verification step. It inflates its SMS inbox layout through the
 * base auth fragment's helper and reports the phone-verify screen event to statistics.
 */
package app.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import ru.vk.store.tv.R

internal class SmsInboxFragment : BaseAuthFragment<Any>() {

    override fun screenEvent(): EventScreen {
        return EventScreen.VERIFICATION_PHONE_VERIFY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class helper inflates the layout instead of calling the inflater directly.
        return inflateContentLayout(R.layout.vk_sms_inbox_fragment, inflater, container)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        throw NullPointerException()
    }
}
