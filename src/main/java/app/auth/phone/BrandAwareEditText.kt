/*
 * Builds an edit text on a theme-wrapped context and hides its cursor on focus change when three
 * things hold: the device runs Android Q or R, the input type is an email type, and the brand is
 * in a fixed list.
 */
package app.auth.phone

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.device.SdkVersion
import styling.ThemeWrapper
import java.util.Locale

public open class BrandAwareEditText @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(ThemeWrapper.wrap(context), attrs, defStyleAttr) {

    /**
     * Compared with Build.BRAND lowercased under Locale.ROOT, so "Xiaomi" and "XIAOMI" both match
     * "xiaomi".
     */
    public val brands = listOf("redmi", "xiaomi", "poco", "pocophone")

    final override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val sdkVersion = SdkVersion.sdkVersion
        val isQ = sdkVersion == Build.VERSION_CODES.Q
        val isR = sdkVersion == Build.VERSION_CODES.R
        // This is an exact equality, so an email input type with any extra flag set does not
        // match.
        if ((isQ || isR) && (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) || inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS))) {
            Build.BRAND.lowercase(Locale.ROOT).let { brand ->
                if (brands.contains(brand)) {
                    // No code in this class turns the cursor back on.
                    setCursorVisible(false)
                }
            }
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
