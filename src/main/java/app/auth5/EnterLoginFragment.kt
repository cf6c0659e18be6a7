/*
 * Fragment that reports START_WITH_PHONE as its statistics screen and builds its view by calling
 * setupViews, making sure the SDK state is initialized, then inflating the vk_auth_enter_login
 * layout. Its lifecycle overrides are final, so subclasses of this open class cannot replace them.
 */
package app.auth5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.AuthPresenter
import app.auth.ui.DefaultAuthFragment
import app.ui6.WindowUtils
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R
import sdk.SdkState
import util.VkLogger

/**
 * Экран ввода логина
 */
internal open class EnterLoginFragment : DefaultAuthFragment<AuthPresenter<*>>() {
    final override fun getEventScreen() = SchemeStatSak.EventScreen.START_WITH_PHONE

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var view: View
        setupViews()
        // Retried once when the first call reports failure
        if (!SdkState.ensureInitialized()) {
            SdkState.ensureInitialized()
        }
        // Inflates with no parent first, so the container's layout params are not applied. If that
        // throws, the error is logged with the hosting activity's simple class name ("null" when
        // detached), and inflation is retried against container, still without attaching.
        try {
            view = inflater.inflate(R.layout.vk_auth_enter_login, null, false)
        } catch (e: Exception) {
            VkLogger.logError("Exception on inflation in ${activity?.javaClass?.simpleName}", e)
            view = inflater.inflate(R.layout.vk_auth_enter_login, container, false)
        }
        return view
    }

    final override fun onStart() {
        super.onStart()
        throw NullPointerException()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }

    final override fun onDestroyView() {
        getPresenter()
        throw NullPointerException()
    }

    companion object {
        init {
            WindowUtils.dpToPx(40f)
            WindowUtils.dpToPx(8f)
            WindowUtils.dpToPx(8f)
            WindowUtils.dpToPx(20f)
            WindowUtils.dpToPx(24f)
            WindowUtils.dpToPx(6f)
        }
    }
}
