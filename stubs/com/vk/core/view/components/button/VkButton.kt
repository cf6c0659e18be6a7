// Stand-in for the VK UI kit's button (the maker's UI kit, not to be had): a plain frame with the
// one member the app's code reads, its mode. Its Photon renderer (VkButtonRenderer) is not built.
package com.vk.core.view.components.button

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VkButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    enum class Mode { Primary }

    var mode: Mode = Mode.Primary
}
