/*
 * Semantics block that marks a node as a popup by setting IsPopup on the receiver.
 */
package app.popup

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object PopupContentInit : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.IsPopup] = Unit
    }
}
