// Stand-in for the VK UI kit's placeholder view (the maker's UI kit, not to be had), which the
// sign-in screens swap for their avatar view. Here it is a plain frame that shows its children.
package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VKReplacerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
