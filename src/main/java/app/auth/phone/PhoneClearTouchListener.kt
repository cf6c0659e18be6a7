package app.auth.phone

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.vk.auth.ui.VkAuthPhoneView

/**
 * Handles taps on the start compound drawable of the phone field.
 * Takes effect only when the phone view's `q` flag is `true`.
 */
public class PhoneClearTouchListener(
    public val phoneView: VkAuthPhoneView,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var consumed = false
        if (phoneView.q && event.action == MotionEvent.ACTION_UP) {
            // v must be an EditText, or the cast throws.
            val editText = v as EditText
            // Start-relative drawables are tried first, then the left drawable. With neither, the
            // touch is not consumed.
            val drawable = editText.compoundDrawablesRelative.firstOrNull()
                ?: editText.compoundDrawables.firstOrNull()
                ?: return consumed

            // A hit is any x up to paddingStart + drawable width + drawable padding, for example
            // 16 + 24 + 8 = 48 px.
            val drawableRight = editText.paddingStart +
                drawable.bounds.width() +
                editText.compoundDrawablePadding

            val clicked = event.x <= drawableRight
            if (clicked) {
                phoneView.p?.onDrawableClick()
            }
            consumed = clicked
        }
        return consumed
    }
}
