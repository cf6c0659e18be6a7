/*
 * Phone-number validation screen in the auth flow that reports VERIFICATION_ASK_NUMBER to
 * analytics. Building its view needs a ValidationDialogMetaInfo parcel under the "meta_info"
 * argument, then inflates the phone validation layout and looks up its toolbar.
 */
package app.auth.phone2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import app.config3.AppConfig
import com.vk.auth.validation.internal.PhoneValidationContract.ValidationDialogMetaInfo
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import ru.vk.store.tv.R

class PhoneValidationFragment : BaseAuthFragment<Any>() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// The !! makes a missing arguments bundle, or a missing "meta_info" entry, fail with
		// NullPointerException before any layout is inflated.
		arguments?.getParcelable<ValidationDialogMetaInfo>("meta_info")!!

		val toolbar = LayoutInflater.from(requireContext()).inflate(
			R.layout.vk_auth_phone_validation_fragment, container, false
		).findViewById<VkAuthToolbar>(R.id.phone_validation_toolbar)

		AppConfig.resetConfig()
		throw NullPointerException()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		throw NullPointerException()
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	override fun analyticsScreen(): EventScreen {
		return EventScreen.VERIFICATION_ASK_NUMBER
	}

}
