/*
 * Creates left, right and bottom overlay views in one color and appends them to a FrameLayout
 * after its existing children. applyInsets resizes them each time it gets new insets.
 */
package app.systembars

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import s4.d_2

/**
 * The overlays use physical LEFT and RIGHT gravity, which this suppression allows.
 */
@SuppressLint("RtlHardcoded")
internal class ProtectionLayers(
  val container: FrameLayout,
  @ColorInt overlayColor: Int,
) {

  val leftProtection = OverlayView(overlayColor, container.context)
  val rightProtection = OverlayView(overlayColor, container.context)
  val bottomProtection = OverlayView(overlayColor, container.context)

  init {
    attachProtectionViews()
  }

  fun applyInsets(insets: d_2) {
    // Each overlay keeps MATCH_PARENT on one axis and takes insets.a, insets.c or insets.d on the
    // other, with the same gravity it was attached with.
    leftProtection.updateLayoutParams(insets.a, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT)
    rightProtection.updateLayoutParams(insets.c, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT)
    bottomProtection.updateLayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, insets.d, Gravity.BOTTOM)
  }

  fun attachProtectionViews() {
    // The overlays are appended after the current children so they draw over the content; e.g.
    // with one child, left goes to index 1, right to 2 and bottom to 3, each starting at size 0.
    val index = container.childCount

    require(index in 0..container.childCount)

    leftProtection.takeIf { it.parent == null }?.let {
      val layoutParams = FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT)
      container.addView(it, index, layoutParams)
    }

    rightProtection.takeIf { it.parent == null }?.let {
      val layoutParams = FrameLayout.LayoutParams(0, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT)
      container.addView(it, index + 1, layoutParams)
    }

    bottomProtection.takeIf { it.parent == null }?.let {
      val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM)
      container.addView(it, index + 2, layoutParams)
    }
  }
}
