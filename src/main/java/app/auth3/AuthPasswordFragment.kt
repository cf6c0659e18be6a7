/*
 * Defines the password step of the auth flow: it reports the AUTH_PASSWORD stat screen and builds
 * its view from the fullscreen password layout, after calling q0 and the a_2.a_3 check.
 */
package app.auth3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.AuthPresenter
import app.auth.ui.DefaultAuthFragment
import com.vk.stat.sak.scheme.SchemeStatSak
import ms.a_2
import ru.vk.store.tv.R

/**
 * Open, yet all four overrides are final, so subclasses cannot replace them.
 */
internal open class AuthPasswordFragment : DefaultAuthFragment<AuthPresenter<*>>() {

    final override fun B(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.AUTH_PASSWORD

    final override fun Y(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        q0()

        if (!a_2.a_3.a()) {
            a_2.a_3.a()
        }

        return x0(R.layout.vk_auth_fullscreen_password, inflater, null)
    }

    final override fun a0() {
        // Поле представления пароля здесь никогда не инициализируется
        throw UninitializedPropertyAccessException("lateinit property passwordView has not been initialized")
    }

    final override fun k0(view: View, bundle: Bundle?) {
        super.k0(view, bundle)
        throw NullPointerException()
    }
}
