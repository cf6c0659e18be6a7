/*
 * Wraps a content view in a FrameLayout with three colored overlays from ProtectionLayers laid
 * over it. Each insets dispatch resizes the overlays, with status bars excluded, and the setters
 * restyle all overlays together.
 */
package app.systembars

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt

@SuppressLint("ViewConstructor")
internal class ProtectedContentLayout(
  context: Context,
  contentView: View,
  @ColorInt overlayColor: Int,
) : FrameLayout(context) {

  private val protectionLayers: ProtectionLayers

  init {
    // Copies the content's fitsSystemWindows onto the wrapper.
    fitsSystemWindows = contentView.fitsSystemWindows

    addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

    protectionLayers = ProtectionLayers(this, overlayColor)

    // The listener resizes the overlays and returns the insets object it received unchanged.
    b5.l0_2.d_2.c(this) { _, insets ->
      protectionLayers.applyInsets(insets.excludedStatusBars())

      insets
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Asks for a fresh insets pass once attached, so the overlays get sizes.
    requestApplyInsets()
  }

  fun setProtectionAlpha(alpha: Float) {
    protectionLayers.apply {
      leftProtection.setAlpha(alpha)
      rightProtection.setAlpha(alpha)
      bottomProtection.setAlpha(alpha)
    }
  }

  fun setProtectionColor(@ColorInt color: Int) {
    protectionLayers.apply {
      leftProtection.setBackgroundColor(color)
      rightProtection.setBackgroundColor(color)
      bottomProtection.setBackgroundColor(color)
    }
  }
}
