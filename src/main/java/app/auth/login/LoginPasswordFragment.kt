/*
 * Login-and-password sign-in screen built on DefaultAuthFragment. It inflates the
 * vk_auth_enter_login_password layout and hands the current login and password text to tracking
 * through suppliers that read the fields only when called. Whether a close button was requested
 * comes from the fragment arguments and is paired with the theme's own cancel-button flag. Only
 * the argument flag feeds the logo size. Both lazies read arguments, theme and context on first
 * access, so they keep the values seen at that moment.
 */
package app.auth.login

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.auth.ui.AuthPresenter
import app.auth.ui.DefaultAuthFragment
import app.tracking.TrackingElement
import app.ui6.DisplayConstants
import auth.ui2.TransitionRegistry
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R

/**
 * Фрагмент входа в приложение с помощью логина и пароля.
 */
internal open class LoginPasswordFragment : DefaultAuthFragment<AuthPresenter<*>>() {

    /**
     * Analytics screen tag for this step, taken from the SchemeStatSak event scheme.
     */
    override val eventScreen = SchemeStatSak.EventScreen.HAVE_ACCOUNT_CREDENTIALS

    /**
     * Must be assigned before onDestroyView or any supplier from fieldSuppliers runs, because
     * reading a lateinit earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loginEditText: EditText

    private lateinit var passwordInput: EditText

    /**
     * The first value is the WITH_CLOSE_BUTTON argument, which is false when there are no
     * arguments or no such key. The second is whether authTheme has a cancel button. For example,
     * an argument of true with a theme lacking one gives (true, false).
     */
    private val logoSizeOrCancel: Lazy<Pair<Boolean, Boolean>> = lazy {
        val withCancelButtonFromArgs: Boolean = arguments
            ?.getBoolean("WITH_CLOSE_BUTTON") ?: false
        withCancelButtonFromArgs to AuthTheme.hasCancelButton(authTheme)
    }

    /**
     * Computed once from the argument flag alone; the theme flag has no influence on the logo
     * size.
     */
    private val logoSizeProvider by lazy {
        AuthLogoSizeCheckboxInitializer().getLogoSize(
            context,
            logoSizeOrCancel.value.first
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.getBoolean("WITH_CLOSE_BUTTON")
        super.onCreate(savedInstanceState)
        throw NullPointerException()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateContentLayout(R.layout.vk_auth_enter_login_password, inflater, container)
    }

    /**
     * Focus is cleared while the view still exists, before the base class tears it down.
     */
    override fun onDestroyView() {
        loginEditText.clearFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Requires a created view, because the cast throws when view is null.
        val group = view as ViewGroup
        // Состояние разметки выбирается по ориентации экрана
        if (DisplayConstants.screenHeight > DisplayConstants.screenWidth) {
            if (TransitionRegistry.transitions[group] != null) {
                throw NullPointerException()
            }
        } else if (TransitionRegistry.transitions[group] != null) {
            throw NullPointerException()
        }
    }

    /**
     * Each lambda reads its field when tracking calls it, so it reports the text at that moment.
     * The login field is reported under PHONE_NUMBER.
     */
    override fun fieldSuppliers(): List<Pair<TrackingElement, () -> String>> {
        return listOf(
            Pair(TrackingElement.PHONE_NUMBER) {
                loginEditText.text.toString()
            },
            Pair(TrackingElement.PASSWORD) {
                passwordInput.text.toString()
            },
        )
    }
}
