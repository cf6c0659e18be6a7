/*
 * A fragment built on BaseAuthFragment that inflates one layout through the base class's content
 * helper, names its screen SILENT_AUTH_LOADING, and hands a JalsaVelInitializer to
 * SerializationUtils when constructed.
 */
package app.jalsavel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.ui.BaseAuthFragment
import app.ui.ViewStateAware
import app.util.SerializationUtils
import com.vk.stat.sak.scheme.SchemeStatSak
import ru.vk.store.tv.R

class JalsaVelFragment : BaseAuthFragment<Any>(), ViewStateAware {

    init {
        // Runs once per instance at construction, before any view exists; the value createLazy
        // returns is not kept.
        SerializationUtils.createLazy(JalsaVelInitializer())
    }

    override val screen: SchemeStatSak.EventScreen
        get() = SchemeStatSak.EventScreen.SILENT_AUTH_LOADING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateContentLayout(R.layout.vk_white_label_auth_fragment, inflater, container)
    }

    override fun onViewLoaded(view: View, savedInstanceState: Bundle?) {
        super.onViewLoaded(view, savedInstanceState)
    }

}
