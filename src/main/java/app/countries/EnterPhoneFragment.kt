/*
 * Reads an EnterPhonePresenterInfo from the fragment arguments under "presenterInfo" and uses its
 * subtype to pick both the analytics screen and the action button text. onCreate must run before
 * onContentReady, because onContentReady reads presenterInfo and the lateinit phoneView, which
 * this class never assigns. getEventScreen may be called earlier, so it fills presenterInfo itself
 * and falls back to NOWHERE when the arguments are missing. termsController is detached in
 * onDestroyView only if it was ever set.
 */
package app.countries

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import authcore.CoreAuthLibrary
import authlib.AuthLib
import com.vk.auth.enterphone.EnterPhonePresenterInfo
import com.vk.auth.ui.VkAuthPhoneView
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R
import tracking.TrackingElement

internal open class EnterPhoneFragment : BaseAuthFragment<Any>() {
    lateinit var presenterInfo: EnterPhonePresenterInfo

    lateinit var phoneView: VkAuthPhoneView

    private lateinit var termsController: TermsController

    init {
        CoreAuthLibrary.instance
        CoreAuthLibrary.component()
    }

    final override fun getEventScreen(): SchemeStatSak.EventScreen {
        if (!::presenterInfo.isInitialized) {
            // getEventScreen can run before onCreate, so missing arguments yield NOWHERE instead
            // of throwing as requireArguments would.
            val args = arguments ?: return SchemeStatSak.EventScreen.NOWHERE
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // call with a safe cast, so a value of the wrong type becomes null and then NOWHERE.
            val info = if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("presenterInfo", EnterPhonePresenterInfo::class.java)
            } else {
                args.getParcelable<Parcelable>("presenterInfo") as? EnterPhonePresenterInfo
            } ?: return SchemeStatSak.EventScreen.NOWHERE
            // Caching the value lets later calls skip the bundle lookup.
            presenterInfo = info
        }
        // Any subtype other than Validate or SignUp maps to NOWHERE.
        return when (presenterInfo) {
            is EnterPhonePresenterInfo.Validate -> SchemeStatSak.EventScreen.VERIFICATION_ENTER_NUMBER
            is EnterPhonePresenterInfo.SignUp -> SchemeStatSak.EventScreen.REGISTRATION_PHONE
            else -> SchemeStatSak.EventScreen.NOWHERE
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        val args = requireArguments()
        val info = if (Build.VERSION.SDK_INT < 33) {
            args.getParcelable<Parcelable>("presenterInfo") as? EnterPhonePresenterInfo
        } else {
            args.getParcelable("presenterInfo", EnterPhonePresenterInfo::class.java)
        }
        // Unlike getEventScreen, a missing or wrong-typed argument throws a NullPointerException
        // here; the value is set before super.onCreate, so it is already initialized during that
        // call.
        presenterInfo = info!!
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireContext()
        if (!AuthLib.UiManager.isCountryEdittextEnabled()) {
            AuthLib.UiManager.isCountryEdittextEnabled()
        }
        return inflateContentLayout(R.layout.vk_auth_enter_phone_fragment, inflater, container)
    }

    final override fun onDestroyView() {
        // termsController is lateinit and may never have been assigned; reading it unassigned
        // would throw UninitializedPropertyAccessException.
        if (::termsController.isInitialized) termsController.onDetach()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * No page fields are reported for tracking.
     */
    final override fun getPages(): List<Pair<TrackingElement.Field, () -> String>> {
        return emptyList()
    }

    final override fun onContentReady() {
        // SignUp shows the start-session label; every other subtype, Validate included, shows the
        // send-confirmation-code label.
        when (presenterInfo) {
            is EnterPhonePresenterInfo.SignUp -> phoneView.setActionText(R.string.vk_auth_start_session)
            else -> phoneView.setActionText(R.string.vk_auth_send_confirmation_code)
        }
    }
}
