package app.auth.exchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.profile.carousel.CarouselFragment
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import ru.vk.store.tv.R

internal open class AuthExchangeLoginFragment : CarouselFragment<Any>() {

    private lateinit var termsController: Any

    /**
     * Declared final, as are the overrides below, so subclasses cannot change the reported screen
     * or the layout.
     */
    final override val eventScreen: EventScreen?
        get() = EventScreen.START_PROCEED_AS

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself. The
        // container is passed only so the root's layout params are resolved against it.
        return inflater.inflate(R.layout.vk_auth_exchange_login_fragment, container, false)
    }

    final override fun a0() {
        // termsController is never assigned, so this read always throws
        termsController
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup after the base call always fails on a null value
        throw NullPointerException()
    }
}
