// Stand-in for the VK UI kit's search view (the maker's UI kit, not to be had): a plain frame
// around its query field, the one member the app's code reads.
package com.vk.core.view.components.search

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

open class BaseVkSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField
    val A: EditText = EditText(context).also { addView(it) }
}
