/*
 * Bottom sheet that shows the QR map layout and reports its opening and closing to registration
 * statistics. getScreen picks the stats screen from the fragment arguments, and both tracking
 * calls reuse that choice. Missing "auth_id" or "app_id" arguments are sent as empty strings, so
 * tracking never receives null.
 */
package app.auth.qr

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.auth.stat.RegistrationFunnel
import app.auth.stat.RegistrationStat
import app.auth.stat.ScreenTrackable
import app.config3.AppConfig
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import ru.vk.store.tv.R
import ui.bottomsheet.BaseBottomSheetDialogFragment

class QrMapScreen : BaseBottomSheetDialogFragment(), ScreenTrackable {

    @LayoutRes
    val layoutResId: Int = R.layout.vk_fragment_qr_map

    /**
     * Не переопределяется в наследниках
     */
    override fun getLayoutId(): Int {
        return layoutResId
    }

    /**
     * Не переопределяется в наследниках
     */
    override fun y0(): Int {
        return R.style.VkIdBottomSheetTheme
    }

    override fun getScreen(): EventScreen {
        // The screen is QR_CODE_MAP only when "is_qr_flow" is true. A false flag, a missing key or
        // null arguments all give ENTRY_MAP.
        return if (arguments?.getBoolean("is_qr_flow") == true) {
            EventScreen.QR_CODE_MAP
        } else {
            EventScreen.ENTRY_MAP
        }
    }

    override fun onAttach(context: Context) {
        // The open event is recorded before super.onAttach, so it comes ahead of whatever the base
        // attach does.
        val screen = getScreen()
        RegistrationStat.trackScreenOpen(screen, RegistrationStat.buildScreenParams(
            authId = arguments?.getString("auth_id") ?: "",
            screen = screen,
            info = arguments?.getString("app_id") ?: "",
        ))
        super.onAttach(context)
    }

    override fun b0() {
        val screen = getScreen()
        val authId = arguments?.getString("auth_id") ?: ""
        val info = arguments?.getString("app_id") ?: ""
        RegistrationFunnel.screenStack
        // The close event is sent before super.b0(), using the same screen and argument values as
        // the open event.
        RegistrationFunnel.trackScreenClose(screen, null, RegistrationStat.buildScreenParams(
            authId = authId,
            screen = screen,
            info = info,
        ))
        super.b0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar: VkAuthToolbar = view.findViewById(R.id.toolbar)

        AppConfig.defaultInstance
        AppConfig.getTheme()
        throw NullPointerException()
    }
}
