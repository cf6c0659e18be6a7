/*
 * Tracks whether EmojiCompat has finished loading as an i4_2<Boolean>, which a registered init
 * callback later sets to true. readyState records the latest outcome from that callback.
 */
package app.text2

import androidx.emoji2.text.EmojiCompat
import app.ui.slots.b4_2
import app.ui.slots.i4_2

class EmojiReadyHolder {
    var readyState: i4_2<Boolean>? = null

    fun loadReadyState(): i4_2<Boolean> {
        val instance = EmojiCompat.get()

        // If loading has already succeeded, a fixed true state is returned and no callback is
        // registered.
        if (instance.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return BooleanState(true)
        }

        val booleanState = androidx.compose.runtime.i_2.g(false)

        instance.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun a() {
                // Here readyState becomes the shared false state, and the returned state stays
                // false.
                readyState = ConstantStates.falseState
            }

            override fun onInitialized() {
                (booleanState as b4_2<Boolean>).value = true

                readyState = BooleanState(true)
            }
        })

        return booleanState
    }
}
