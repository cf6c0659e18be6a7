/*
 * Supplies the device-code confirmation screen identifier for statistics and sets its cancel
 * action to an adapter over a new presenter provider.
 */
package app.presenter

import app.stat.QrCodeConfirmStat
import com.vk.stat.sak.scheme.SchemeStatSak
import ui.bottomsheet2.CancelActionAdapter

class DeviceCodeAskConfirmScreen : QrCodeConfirmStat() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    init {
        cancelAction = CancelActionAdapter(PresenterProvider())
    }

    override fun eventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.DEVICE_CODE_ASK_CONFIRM
}
