/*
 * Open QrAuthBottomSheet subclass that only overrides eventScreen to report the QR confirm screen.
 */
package app.stat

import app.auth.qr.QrAuthBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak

open class QrCodeConfirmStat : QrAuthBottomSheet<Any?>() {

    override fun eventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.QR_CODE_ASK_CONFIRM

}
