/*
 * Base for screens that check a phone verification code. It reads its launch arguments on attach,
 * inflates the check layout and passes view lifecycle events to the presenter. The presenter is
 * attached in onViewCreated, then told of start, resume and view destruction. presenterInfo, set
 * in onAttach, decides in onContentReady whether the code input takes focus. Subclasses supply the
 * presenter, but the attach, view creation and focus steps are final.
 */
package auth.verification.check

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import auth.AuthCallbacks
import app.auth.state.AuthUiState
import app.auth.ui.BaseAuthFragment
import app.config3.AppConfig
import com.vk.auth.verification.base.CheckPresenterInfo
import com.vk.auth.verification.base.states.CodeState
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import ru.vk.store.tv.R

internal abstract class VerificationCheckBaseFragment<P> : BaseAuthFragment<P>() {
    lateinit var presenterInfo: CheckPresenterInfo

    init {
        // Failures while touching the auth callbacks are ignored.
        try {
            AuthCallbacks.current()
        } catch (e: Throwable) {
        }
        AppConfig.config
    }

    final override val eventScreen: EventScreen
        get() = EventScreen.VERIFICATION_PHONE_VERIFY

    final override fun onAttach(context: Context) {
        // Required arguments must be present.
        arguments?.getString("phoneMask")!!
        arguments?.getString("deviceName")!!
        arguments?.getString("validationSid")!!
        // presenterInfo is lateinit, so reading it before attach throws.
        presenterInfo = arguments?.getParcelable<CheckPresenterInfo>("presenterInfo")!!
        arguments?.getParcelable<CodeState>("initialCodeState")
        arguments?.getString("login")
        arguments?.getBoolean("anotherPhone")
        arguments?.getString("satToken")
        arguments?.getBoolean("requestAccessFactor")
        // super runs only after the checks, so a missing key aborts attach first.
        super.onAttach(context)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with releaseContentView in onDestroyView.
        prepareContentView()
        if (!AuthUiState.isReady()) {
            AuthUiState.isReady()
        }
        return inflateContentView(R.layout.vk_auth_check_fragment, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onDestroyView() {
        // The content view is released before the presenter hears of the destruction.
        releaseContentView()
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    final override fun onContentReady() {
        // Only a sign-up flow focuses the code input on its own.
        if (presenterInfo is CheckPresenterInfo.SignUp) {
            codeViewDelegate.requestFocus()
        }
    }

    companion object
}
