/*
 * Auth toolbar fragment that picks its analytics screen from the isAppStart argument and inflates
 * the exchange-users layout after calling q0 and ReadyCheck.
 */
package auth.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import checks.ReadyCheck
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R

class ExchangeUsersFragment : base.BaseAuthToolbarFragment<Any>() {
    override val eventScreen: SchemeStatSak.EventScreen?
        get() {
            // Missing arguments or a missing key count as false, giving MULTI_ACC_ADD_ACCOUNT;
            // only true gives START_PROCEED_AS.
            val isAppStart = arguments?.getBoolean("isAppStart") ?: false
            return if (isAppStart) SchemeStatSak.EventScreen.START_PROCEED_AS else SchemeStatSak.EventScreen.MULTI_ACC_ADD_ACCOUNT
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        q0()
        // the check is run a second time when it fails
        if (!ReadyCheck.isReady()) {
            ReadyCheck.isReady()
        }
        // With attachToRoot false, container supplies only layout parameters, and the fragment
        // framework attaches the returned view.
        return inflater.inflate(R.layout.vk_fragment_exchange_users, container, false)
    }

    override fun a0() {
        super.a0()
        throw NullPointerException()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        throw NullPointerException()
    }
}
