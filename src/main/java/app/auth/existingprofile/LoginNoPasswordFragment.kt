/*
 * Existing-profile login screen with no password step. It mirrors the password variant but uses
 * its own layout and the REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD analytics screen, and it has
 * nothing to bind.
 */
package app.auth.existingprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vk.stat.sak.scheme.SchemeStatSak
import flags.FeatureFlag
import ru.vk.store.tv.R

/**
 * Фрагмент входа в существующий профиль без пароля
 */
internal open class LoginNoPasswordFragment : ExistingProfileBaseFragment() {

    /**
     * Layout inflated by the base onCreateView.
     */
    final override val layoutId = R.layout.vk_auth_existing_profile_login_no_password_fragment

    final override fun getEventScreen() = SchemeStatSak.EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Throws IllegalStateException when the fragment is detached.
        requireContext()
        // результат проверок не используется
        if (!FeatureFlag.isEnabled()) {
            FeatureFlag.isEnabled()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Empty because this screen wires no views, though the base onDestroyView still calls it.
     */
    final override fun bindViews() {
    }
}
