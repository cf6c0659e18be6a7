package app.systembars

import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.ColorInt

/**
 * A single top overlay appended above the container's children. It starts at zero height.
 */
internal class ProtectionLayer(
  val contentLayout: SystemBarsContainer,
  @ColorInt overlayColor: Int,
) {

  val protectionView = OverlayView(overlayColor, contentLayout.context)

  init {
    attachProtectionView()
  }

  fun attachProtectionView() {
    val index = contentLayout.childCount

    require(index in 0..contentLayout.childCount)

    val layoutParams = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      0,
      Gravity.TOP,
    )

    // A view can only have one parent, so a view still attached is not added again.
    if (protectionView.parent == null) {
      contentLayout.addView(protectionView, index, layoutParams)
    }
  }
}
