// Stand-in for the VK UI kit's form field (the maker's UI kit, not to be had), whose end button the
// factories look up by id. Here it is a plain frame that shows its children; it has no form states.
package com.vk.core.view.components.formitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VkFormField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    companion object {
        @JvmField val J: List<Any> = emptyList()
    }
}
